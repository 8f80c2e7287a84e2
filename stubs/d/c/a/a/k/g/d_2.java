// Stand-in for Google Maps' RuntimeRemoteException: a RemoteException rethrown unchecked.
package d.c.a.a.k.g;

import android.os.RemoteException;

public class d_2 extends RuntimeException {
    public d_2(RemoteException e) {
        super(e);
    }
}
