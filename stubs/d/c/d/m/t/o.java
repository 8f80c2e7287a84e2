// Stand-in for Firebase Realtime Database's PathIndex: orders a query by the child at a path.
package d.c.d.m.t;

import d.c.d.m.r.j_2;

public class o {
    public final j_2 path;

    public o(j_2 path) {
        this.path = path;
    }
}
