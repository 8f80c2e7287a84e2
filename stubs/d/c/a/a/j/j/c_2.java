// Stand-in for Google Play services' parcel helper: writes a Parcelable into a parcel.
package d.c.a.a.j.j;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {
    public static void a(Parcel parcel, Parcelable value) {
        value.writeToParcel(parcel, 0);
    }
}
