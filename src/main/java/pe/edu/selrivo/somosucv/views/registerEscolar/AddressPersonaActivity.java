/*
 * Empty activity with no layout or behaviour beyond AppCompatActivity's.
 */
package pe.edu.selrivo.somosucv.views.registerEscolar;

import android.support.v7.app.AppCompatActivity;

public class AddressPersonaActivity extends AppCompatActivity {
}
