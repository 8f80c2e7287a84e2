// Stand-in for Google Maps' GoogleMap: keeps its markers, camera target and zoom; draws nothing.
package d.c.a.a.k;

import com.google.android.gms.maps.model.LatLng;

import d.c.a.a.k.g.c_2;

import java.util.ArrayList;

public class b_2 {

    public ArrayList<c_2> markers = new ArrayList<>();
    public LatLng target;
    public float zoom;

    // addMarker
    public void a(c_2 marker) {
        markers.add(marker);
    }

    // moveCamera: the update wraps its target
    public void a(a_2 cameraUpdate) {
        target = (LatLng) ((d.c.a.a.g.b_2.a_2) cameraUpdate.a).value;
    }

    public void a(float zoom) {
        this.zoom = zoom;
    }
}
