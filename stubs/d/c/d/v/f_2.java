// Stand-in for Firebase Storage's StorageException: c is the error code (-13010 = object not found).
package d.c.d.v;

public class f_2 extends Exception {
    public int c;

    public f_2(int c) {
        super("Error " + c);
        this.c = c;
    }
}
