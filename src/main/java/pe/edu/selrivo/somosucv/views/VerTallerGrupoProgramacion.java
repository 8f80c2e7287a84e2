/*
 * Memberless activity that TallerAdapterTest expects a workshop row tap to open.
 */
package pe.edu.selrivo.somosucv.views;

import android.support.v7.app.AppCompatActivity;

public class VerTallerGrupoProgramacion extends AppCompatActivity {
}
