// Stand-in for Google Maps' SupportMapFragment: a support Fragment whose view is empty (it draws
// nothing). getMapAsync (a) sets the camera update factory delegate and calls back with the map on
// the main thread.
package com.google.android.gms.maps;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.c.i.a.t;

import com.google.android.gms.maps.model.LatLng;

import d.c.a.a.k.b_2;
import d.c.a.a.k.d_2;
import d.c.a.a.k.f.g_2;

public class SupportMapFragment extends Fragment {

    public final b_2 map = new b_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void a(d_2 callback) {
        t.o = new g_2(new CameraUpdateFactory());
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }

    // The factory delegate's binder: code 8 (newLatLng) reads the target and replies with a
    // wrapper binder carrying it.
    static class CameraUpdateFactory extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 8) {
                return super.onTransact(code, data, reply, flags);
            }
            LatLng target = LatLng.CREATOR.createFromParcel(data);
            reply.writeNoException();
            reply.writeStrongBinder(new d.c.a.a.g.b_2.a_2(target));
            return true;
        }
    }
}
