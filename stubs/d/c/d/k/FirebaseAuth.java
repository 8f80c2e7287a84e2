// Stand-in for Firebase Auth's FirebaseAuth: anonymous sign-in always succeeds.
package d.c.d.k;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<c_2> signInAnonymously() {
        return Tasks.forResult(new c_2());
    }
}
