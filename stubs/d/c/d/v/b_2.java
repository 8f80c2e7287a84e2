// Stand-in for Firebase Storage's FirebaseStorage: its objects are files under the folder that the
// system property "somosucv.storageDir" names.
package d.c.d.v;

import java.io.File;

public class b_2 {
    private static final b_2 instance = new b_2();

    public static b_2 b() {
        return instance;
    }

    public h_2 a() {
        return new h_2(new File(System.getProperty("somosucv.storageDir")));
    }
}
