// Stand-in for Google Maps' OnMapReadyCallback.
package d.c.a.a.k;

public interface d_2 {
    void a(b_2 map);
}
