// Stand-in for Firebase Storage's StorageReference: each path segment is a sub folder, the object a file.
package d.c.d.v;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class h_2 {
    public final File file;

    public h_2(File file) {
        this.file = file;
    }

    public h_2 a(String child) {
        return new h_2(new File(file, child));
    }

    // The download URL: the file's Uri, or f_2 with code -13010 when there is no such object.
    public Task<Uri> a() {
        if (!file.isFile()) {
            return Tasks.forException(new f_2(-13010));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> putBytes(byte[] bytes) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
