// Stand-in for Google Maps' MarkerOptions: position (c), title (d_4) and snippet (e).
package d.c.a.a.k.g;

import com.google.android.gms.maps.model.LatLng;

public class c_2 {
    public LatLng c;
    public String d_4;
    public String e;
}
