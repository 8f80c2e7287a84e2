// Stand-in for Google Maps' ICameraUpdateFactoryDelegate (callers transact on its proxy g_2).
package d.c.a.a.k.f;

public interface a_2 {
}
