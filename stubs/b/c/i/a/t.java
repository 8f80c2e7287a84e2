// Stand-in for Google Maps' CameraUpdateFactory holder (o = the factory delegate) and Play
// services' not-null precondition (a).
package b.c.i.a;

import d.c.a.a.k.f.a_2;

public class t {

    public static a_2 o;

    public static void a(Object obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
