// Stand-in for Google Play services' IObjectWrapper: a local binder (a_2) carrying one object.
package d.c.a.a.g;

import android.os.Binder;
import android.os.IBinder;

public interface b_2 {

    class a_2 extends Binder implements b_2 {

        public final Object value;

        public a_2(Object value) {
            this.value = value;
        }

        // asInterface: the binder read back from a parcel is the local wrapper itself
        public static b_2 a(IBinder binder) {
            return (b_2) binder;
        }
    }
}
