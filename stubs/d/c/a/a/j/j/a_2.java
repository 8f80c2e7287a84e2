// Stand-in for Google Play services' binder proxy base: d() gives a request parcel, a(code, data)
// transacts it and returns the reply.
package d.c.a.a.j.j;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {

    public final IBinder remote;

    public a_2(IBinder remote) {
        this.remote = remote;
    }

    public Parcel d() {
        return Parcel.obtain();
    }

    public Parcel a(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        remote.transact(code, data, reply, 0);
        reply.readException();
        data.recycle();
        return reply;
    }
}
