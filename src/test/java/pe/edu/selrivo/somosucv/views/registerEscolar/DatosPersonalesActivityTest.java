/*
 * Fills in DatosPersonalesActivity's personal-data form and checks validation, navigation, e-mail
 * suggestions and the contacts-permission flow. start launches the form with a code, first names
 * and surnames. pickDate picks a birth date some years back in the date dialog and returns it as
 * dd/MM/yyyy. assertStops clicks next and expects one field's error and no new screen. A valid
 * form must hand nine values to AddressPersonaActivity, and ProfileContactsProvider supplies
 * profile e-mails for the suggestion list.
 */
package pe.edu.selrivo.somosucv.views.registerEscolar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.design.widget.TextInputLayout;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import pe.edu.selrivo.somosucv.R;
import stubs.contacts.ProfileContactsProvider;

@RunWith(RobolectricTestRunner.class)
public class DatosPersonalesActivityTest {

    DatosPersonalesActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatosPersonalesActivity.class)
                .putStringArrayListExtra("VALUES", new ArrayList<>(Arrays.asList("ab12", "juan carlos", "perez lopez")));
        DatosPersonalesActivity a = Robolectric.buildActivity(DatosPersonalesActivity.class, intent).setup().get();
        // Popping this intent keeps it from spoiling the null checks in assertStops.
        shadowOf(a).getNextStartedActivity(); // the permission request, if any
        return a;
    }

    String pickDate(DatosPersonalesActivity a, int yearsBack) {
        // Counting back from today keeps the age fixed on any run date: 20 years back gives
        // exactly 20, and 10 gives 10, which must be rejected.
        LocalDate d = LocalDate.now().minusYears(yearsBack);
        a.fechaNaciInput.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence getMonthValue() - 1.
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    void assertStops(DatosPersonalesActivity a, TextInputLayout layout, int error) {
        a.nextButton.performClick();
        // String.valueOf turns the CharSequence error into a String, so it compares equal to the
        // resource text.
        assertEquals(a.getString(error), String.valueOf(layout.getError()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void validFormOpensAddressWithValues() {
        DatosPersonalesActivity a = start();
        // Incoming names are shown upper-cased.
        assertEquals("JUAN CARLOS", a.nombresInput.getText().toString());
        assertEquals("PEREZ LOPEZ", a.apellidosInput.getText().toString());
        a.dniInput.setText("1234567");
        // For the default document type 7 digits fail and 8, set next, pass.
        assertStops(a, a.inputLayoutDni, R.string.err_msg_dni_digito);

        a.dniInput.setText("12345678");
        String date = pickDate(a, 20);
        a.telefonoInput.setText("987654321");
        a.nextButton.performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressPersonaActivity.class.getName(), next.getComponent().getClassName());
        // Expected order: code upper-cased, surnames, first names, "25", the document number, "1",
        // the picked date, the phone, and an empty e-mail since none was typed.
        assertEquals(Arrays.asList("AB12", "PEREZ LOPEZ", "JUAN CARLOS", "25", "12345678", "1", date, "987654321", ""),
                next.getStringArrayListExtra("VALUES"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachWrongFieldStopsWithItsError() {
        DatosPersonalesActivity a = start();
        a.dniInput.setText("12345678");
        a.telefonoInput.setText("987654321");
        // A digit in the name gives the character error.
        a.nombresInput.setText("JUAN2");
        assertStops(a, a.inputLayoutNombre, R.string.err_msg_nombre_caracter);
        a.nombresInput.setText("JUAN");
        pickDate(a, 10);
        assertStops(a, a.inputLayoutFechaNaci, R.string.err_msg_edad_no_valida);
        pickDate(a, 20);
        // Typed dates are checked as well: 31/02/2000 is not a real date and "05/3/2008x" is
        // malformed, and both give the age error.
        a.fechaNaciInput.setText("31/02/2000");
        assertStops(a, a.inputLayoutFechaNaci, R.string.err_msg_edad_no_valida);
        a.fechaNaciInput.setText("05/3/2008x");
        assertStops(a, a.inputLayoutFechaNaci, R.string.err_msg_edad_no_valida);
        pickDate(a, 20);
        a.telefonoInput.setText("98765");
        assertStops(a, a.inputLayoutTelefono, R.string.err_msg_phone);
        a.telefonoInput.setText("987654321");
        // "juan@" has nothing after the at sign and fails.
        a.emailInput.setText("juan@");
        assertStops(a, a.inputLayoutEmail, R.string.err_msg_email);

        // Index 1 sets tipoDocu to "22" and clears the number, after which 8 digits give
        // err_msg_carnetextrajero_digito; index 2 then rejects 13 digits with
        // err_msg_pasaport_digito.
        a.tipoDocuSpinner.setSelection(1);
        // The selection listener runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22", a.tipoDocu);
        assertEquals("", a.dniInput.getText().toString());
        a.dniInput.setText("12345678");
        assertStops(a, a.inputLayoutDni, R.string.err_msg_carnetextrajero_digito);
        a.tipoDocuSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        a.dniInput.setText("1234567890123");
        assertStops(a, a.inputLayoutDni, R.string.err_msg_pasaport_digito);
    }

    @Test
    public void emailSuggestionsComeFromProfileWhenPermitted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering under ContactsContract.AUTHORITY routes the activity's contacts queries to
        // this provider.
        ProfileContactsProvider provider = Robolectric.setupContentProvider(ProfileContactsProvider.class, ContactsContract.AUTHORITY);
        provider.addEmail("b@x.pe", false);
        provider.addEmail("a@x.pe", true);
        // The paused executor holds the AsyncTask until runAll, and the idle that follows delivers
        // its result to the adapter.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        DatosPersonalesActivity a = start();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.emailInput.getAdapter().getCount());
        assertEquals("a@x.pe", a.emailInput.getAdapter().getItem(0));
        assertEquals("b@x.pe", a.emailInput.getAdapter().getItem(1));
    }

    @Test
    public void withoutPermissionItIsRequestedOrExplained() {
        String p = Manifest.permission.READ_CONTACTS;
        // Without the permission and with no rationale flag, start asks for READ_CONTACTS at once.
        assertEquals(p, shadowOf(start()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        DatosPersonalesActivity a = start();
        // With the rationale flag set, nothing is requested at start; tapping the Snackbar's
        // action makes the request.
        assertNull(shadowOf(a).getLastRequestedPermission());
        a.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(p, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }
}
