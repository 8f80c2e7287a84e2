// Stand-in for Google Maps' CameraUpdate: holds the wrapped update the factory delegate returned.
package d.c.a.a.k;

import d.c.a.a.g.b_2;

public class a_2 {

    public final b_2 a;

    public a_2(b_2 a) {
        this.a = a;
    }
}
