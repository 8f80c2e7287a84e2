// Stand-in for Firebase Realtime Database's ValueEventListener: a(snapshot) = onDataChange,
// a(error) = onCancelled.
package d.c.d.m;

public interface n {
    void a(a_2 snapshot);

    void a(b_2 error);
}
