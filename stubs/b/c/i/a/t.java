// Stand-in for Google Maps' CameraUpdateFactory holder (o = the factory delegate).
package b.c.i.a;

import d.c.a.a.k.f.a_2;

public class t {

    public static a_2 o;
}
