// Stand-in for Firebase Auth's AuthResult: the result of a sign-in.
package d.c.d.k;

public class c_2 {
}
