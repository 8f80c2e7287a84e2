// Stand-in for Firebase Realtime Database's DatabaseError.
package d.c.d.m;

public class b_2 {
    public final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
