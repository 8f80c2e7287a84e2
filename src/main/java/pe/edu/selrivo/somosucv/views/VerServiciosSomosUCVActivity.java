/*
 * Memberless activity; opened after the photo upload, and used as the host in tests.
 */
package pe.edu.selrivo.somosucv.views;

import android.support.v7.app.AppCompatActivity;

public class VerServiciosSomosUCVActivity extends AppCompatActivity {
}
