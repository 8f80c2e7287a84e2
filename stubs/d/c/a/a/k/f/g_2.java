// Stand-in for Google Maps' ICameraUpdateFactoryDelegate proxy over the delegate's binder.
package d.c.a.a.k.f;

import android.os.IBinder;

public class g_2 extends d.c.a.a.j.j.a_2 implements a_2 {
    public g_2(IBinder remote) {
        super(remote);
    }
}
