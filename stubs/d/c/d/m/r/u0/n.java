// Stand-in for Firebase Realtime Database's Validation: a(path) = validatePathString.
package d.c.d.m.r.u0;

public class n {
    public static void a(String path) {
        if (path.matches(".*[\\[\\]\\.#$].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
