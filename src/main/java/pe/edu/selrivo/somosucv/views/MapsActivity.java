/*
 * Shows one place on a map from a "VALUES" list of title, address, latitude and longitude.
 * onCreate stores those strings and then registers the activity with the map fragment. The later
 * a(b_2) callback parses the coordinates and adds a marker with the title and address. It then
 * builds a camera update centred on the point through a remote delegate and applies it, followed
 * by a(14.0F).
 */
package pe.edu.selrivo.somosucv.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import android.support.v4.app.FragmentActivity;
import b.c.i.a.t;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import d.c.a.a.k.a_2;
import d.c.a.a.k.d_2;
import d.c.a.a.k.f.g_2;

import java.util.ArrayList;

import pe.edu.selrivo.somosucv.R;

public class MapsActivity extends FragmentActivity implements d_2 {

    public d.c.a.a.k.b_2 map;
    public String title, address;
    public String latitudeText, longitudeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        //Recogemos los datos enviados de la anterior Activity
        Intent intent = getIntent();

        if (intent.getExtras() != null) {
            ArrayList<String> values = intent.getStringArrayListExtra("VALUES");
            title = values.get(0);
            address = values.get(1).toUpperCase();
            // Upper-casing leaves numeric text unchanged, so "-12.05" still parses later; without
            // extras these stay null and parsing in the callback throws.
            latitudeText = values.get(2).toUpperCase();
            longitudeText = values.get(3).toUpperCase();
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).a(this);
    }

    @Override
    public void a(d.c.a.a.k.b_2 googleMap) {
        this.map = googleMap;
        double latitudeDecimal = Double.parseDouble(latitudeText);
        double longitudeDecimal = Double.parseDouble(longitudeText);
        LatLng latLng = new LatLng(latitudeDecimal, longitudeDecimal);
        d.c.a.a.k.g.c_2 marker = new d.c.a.a.k.g.c_2();
        marker.c = latLng;
        marker.d_4 = title;
        marker.e = address;
        map.a(marker);
        // Build the camera update centered on the location
        a_2 cameraUpdate;
        try {
            d.c.a.a.k.f.a_2 factoryDelegate = t.o;
            // If t.o has not been set, this throws NullPointerException with the given message
            // instead of making the remote call.
            Preconditions.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized");
            d.c.a.a.j.j.a_2 delegateProxy = (g_2) factoryDelegate;
            Parcel request = delegateProxy.d();
            d.c.a.a.j.j.c_2.a(request, latLng);
            // The reply's binder is wrapped before reply is recycled, since a recycled parcel must
            // not be read again.
            Parcel reply = delegateProxy.a(8, request);
            d.c.a.a.g.b_2 wrappedUpdate = d.c.a.a.g.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            cameraUpdate = new a_2(wrappedUpdate);
        } catch (RemoteException e) {
            // The checked RemoteException is wrapped and rethrown, because this callback declares
            // no checked exceptions.
            throw new d.c.a.a.k.g.d_2(e);
        }
        map.a(cameraUpdate);
        map.a(14.0F);
    }

}
