/*
 * Collects a student's personal data for a registration step, checks each field, and passes the
 * data on to AddressPersonaActivity. onCreate inflates the layout and calls initViews, which
 * attaches a FieldValidationWatcher to each text field so every edit re-runs that field's
 * validator. The first three entries of an incoming "VALUES" string list pre-fill the code and
 * names. The birth date can be typed or picked from a DatePickerDialog, and both paths update the
 * shared age field that validateFechaNaci checks. When contacts permission is granted, a loader
 * reads the device owner's profile emails into the email field's suggestions, and the next button
 * runs validateAll before sending nine strings in a fixed order.
 */
package pe.edu.selrivo.somosucv.views.registerEscolar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import app.login.contacts.ContactsPermissionClickListener;

import android.support.v7.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pe.edu.selrivo.somosucv.R;

/**
 * LoaderCallbacks is used as a raw type, so onLoadFinished receives a plain Object and casts it to
 * Cursor itself.
 */
public class DatosPersonalesActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks{

    /**
     * Set from element 0 of the incoming "VALUES" list only when the intent has extras, and sent
     * uppercased as element 0 of the outgoing list.
     */
    public String extraCode;

    public Spinner tipoDocuSpinner;
    public EditText nombresInput;
    public EditText apellidosInput;
    public EditText dniInput;
    public EditText fechaNaciInput;
    public EditText telefonoInput;
    public AutoCompleteTextView emailInput;
    public RadioGroup generoGroup;
    public Button nextButton;
    public TextInputLayout inputLayoutDni;
    public TextInputLayout inputLayoutNombre;
    public TextInputLayout inputLayoutApellido;
    public TextInputLayout inputLayoutFechaNaci;
    public TextInputLayout inputLayoutTelefono;
    public TextInputLayout inputLayoutEmail;

    /**
     * Holds the code taken from R.array.idtipodocu at the spinner's selected position. Only the
     * spinner listener assigns it, and validateDni picks its length rule from it ("25", "22" or
     * "28").
     */
    public String tipoDocu;
    /**
     * Age in whole years, where 0 means no valid date yet. The text watcher and the date picker
     * write it, and validateFechaNaci and the toast in showSelectedDate read it.
     */
    public int age = 0;
    /**
     * The default "1" is the value the rbhombre button sets, and rbmujer sets "2".
     */
    public String genero = "1";

    /**
     * Holds the last date picked in the dialog, which opens the next dialog on that date and which
     * showSelectedDate formats into the text field.
     */
    public Calendar calendar = Calendar.getInstance();

    public interface ContactEmailProjection{
        /**
         * Column 0 is the email address, which showEmailSuggestions reads with getString(0), and
         * the loader's sort order uses IS_PRIMARY.
         */
        public final static String PROJECTION[] = {
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.IS_PRIMARY
        };
    }

    /**
     * Dispatches on the id of the view it was built with, so one class serves all six text fields,
     * and each instance must wrap the same view it listens to.
     */
    public class FieldValidationWatcher implements TextWatcher{
        public View view;

        public FieldValidationWatcher(View view){this.view = view;}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Ids not listed here trigger no validation.
            switch (view.getId()){
                case R.id.et_dni:
                    validateDni();
                    break;
                case R.id.et_nombres:
                    validateNombre();
                    break;
                case R.id.et_apellidos:
                    validateApellido();
                    break;
                case R.id.et_fechanaci:
                    // Age is reset on every edit and recomputed only when the text is exactly 10
                    // characters and a valid date.
                    age = 0;
                    // With any other length, age stays at the 0 set above.
                    if (fechaNaciInput.getText().toString().length() == 10){
                        String fechaString = fechaNaciInput.getText().toString();
                        boolean valid = false;
                        // Locale.US makes parsing and formatting independent of the device locale.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        try {
                            dateFormat.setLenient(false);
                            // The parse ignores trailing text and accepts one-digit fields, so the
                            // date must also format back to the same text.
                            valid = dateFormat.format(dateFormat.parse(fechaString)).equals(fechaString);
                        }catch (ParseException e){
                            valid = false;
                        }
                        // If the date is invalid or incomplete, age stays 0, so validateFechaNaci
                        // rejects it.
                        if (valid){
                            // These substrings rely on the dd/MM/yyyy layout. For example,
                            // "05/03/2008" yields year "2008" (6..10), month "03" (3..5) and day
                            // "05" (0..2). They run only after the text has formatted back exactly.
                            int age_year = Integer.valueOf(fechaNaciInput.getText().toString().substring(6,10));
                            int age_month = Integer.valueOf(fechaNaciInput.getText().toString().substring(3,5));
                            int age_day = Integer.valueOf(fechaNaciInput.getText().toString().substring(0,2));
                            age = calculateAge(age_year, age_month,age_day);
                        }
                    }
                    // Runs after age has been recomputed, so the age check sees the value for the
                    // current text.
                    validateFechaNaci();
                    break;
                case R.id.et_telefono:
                    validatePhone();
                    break;
                case R.id.et_email:
                    validateEmail();
                    break;
            }
        }
    }

    /**
     * Must run after setContentView, because every findViewById here looks in the inflated layout.
     * The watchers are attached before onCreate pre-fills the names, so that setText already runs
     * validateNombre and validateApellido.
     */
    public void initViews(){
        inputLayoutDni              = findViewById(R.id.input_layout_dni);
        inputLayoutNombre           = findViewById(R.id.input_layout_nombre);
        inputLayoutApellido         = findViewById(R.id.input_layout_apellido);
        inputLayoutFechaNaci        = findViewById(R.id.input_layoutfechanaci);
        inputLayoutTelefono         = findViewById(R.id.input_layout_phone);
        inputLayoutEmail            = findViewById(R.id.input_layout_email);
        dniInput                    = findViewById(R.id.et_dni);
        nombresInput                = findViewById(R.id.et_nombres);
        apellidosInput              = findViewById(R.id.et_apellidos);
        fechaNaciInput              = findViewById(R.id.et_fechanaci);
        telefonoInput               = findViewById(R.id.et_telefono);
        emailInput                  = findViewById(R.id.et_email);
        tipoDocuSpinner             = findViewById(R.id.sp_list_tipodocu);
        dniInput.addTextChangedListener(new FieldValidationWatcher(dniInput));
        nombresInput.addTextChangedListener(new FieldValidationWatcher(nombresInput));
        apellidosInput.addTextChangedListener(new FieldValidationWatcher(apellidosInput));
        fechaNaciInput.addTextChangedListener(new FieldValidationWatcher(fechaNaciInput));
        telefonoInput.addTextChangedListener(new FieldValidationWatcher(telefonoInput));
        emailInput.addTextChangedListener(new FieldValidationWatcher(emailInput));
        generoGroup                 = findViewById(R.id.rbgrp_genero);
        nextButton                  = findViewById(R.id.btn_action_next);

        // Starts the loader only when READ_CONTACTS is already granted. Otherwise the user sees
        // either a rationale snackbar whose OK action is handled by
        // ContactsPermissionClickListener or a direct request with code 0, and this method leaves
        // the loader unstarted.
        boolean initLoader = true;
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED){
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)){
                Snackbar.make(emailInput, R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok,
                        new ContactsPermissionClickListener(this)).show();
            }else {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},0);
            }
            initLoader = false;
        }
        if (initLoader){
            getLoaderManager().initLoader(0,null, this);
        }
    }

    /**
     * Copies column 0 of every row into the dropdown list. For an empty cursor, isAfterLast is
     * already true after moveToFirst, so the adapter gets an empty list.
     */
    public void showEmailSuggestions(Cursor cursor){
        List<String> emails = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            emails.add(cursor.getString(0));
            cursor.moveToNext();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,emails);
        emailInput.setAdapter(adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_escolar_datospersonales);
        initViews();

        Intent recibeIntent = getIntent();

        // Expects "VALUES" to hold at least three items: 0 the code, 1 the names, 2 the surnames.
        // Names and surnames are uppercased before display.
        if (recibeIntent.getExtras() != null  ){
            ArrayList<String> values = recibeIntent.getStringArrayListExtra("VALUES");
            extraCode = values.get(0);
            nombresInput.setText(values.get(1).toUpperCase());
            apellidosInput.setText(values.get(2).toUpperCase());
        }

        // The picker reports a 0-based month, which goes unchanged into Calendar.MONTH but is
        // raised by one for calculateAge. For example, picking the 5th of March gives monthOfYear
        // 2, calendar month 2 and calculateAge(year, 3, 5).
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                age = calculateAge(year,monthOfYear+1,dayOfMonth);
                // Setting the text here fires the watcher, which recomputes age from the formatted
                // text and runs validateFechaNaci.
                showSelectedDate();
            }

        };

        fechaNaciInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(DatosPersonalesActivity.this, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Only the two known button ids change genero, and any other id keeps the previous value.
        generoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbhombre:
                        genero = "1";
                        break;
                    case R.id.rbmujer:
                        genero = "2";
                        break;
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateAll stops at the first failing field, so only that field shows its error
                // and takes focus.
                if (validateAll()){
                    // Outgoing order is 0 code, 1 surnames, 2 names, 3 document type, 4 document
                    // number, 5 gender, 6 birth date text, 7 phone, 8 email. This differs from the
                    // incoming order, where names come before surnames. The receiver must read by
                    // these positions.
                    ArrayList<String> intentValues = new ArrayList<>();
                    intentValues.add(extraCode.toUpperCase());
                    intentValues.add(apellidosInput.getText().toString().toUpperCase());
                    intentValues.add(nombresInput.getText().toString().toUpperCase());
                    intentValues.add(tipoDocu);
                    intentValues.add(dniInput.getText().toString());
                    intentValues.add(genero);
                    intentValues.add(fechaNaciInput.getText().toString());
                    intentValues.add(telefonoInput.getText().toString());
                    intentValues.add(emailInput.getText().toString().toLowerCase());
                    Intent intent = new Intent(DatosPersonalesActivity.this, AddressPersonaActivity.class);
                    intent.putStringArrayListExtra("VALUES",intentValues);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack once the next one has
                    // started.
                    finish();
                }
            }
        });

        tipoDocuSpinner.setOnItemSelectedListener(tipoDocuSelectedListener);
    }

    /**
     * The selected position indexes R.array.idtipodocu, so the spinner entries must line up with
     * that array.
     */
    public AdapterView.OnItemSelectedListener tipoDocuSelectedListener = new AdapterView.OnItemSelectedListener() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String[] tipoDocuArray = getResources().getStringArray(R.array.idtipodocu);
            int idSelectOptions = parent.getId();

            switch (idSelectOptions){
                case R.id.sp_list_tipodocu:
                    tipoDocu = tipoDocuArray[position];
                    // Clearing the number fires the watcher, which runs validateDni on empty text
                    // and shows the "required" error until the user types a number of the new
                    // type.
                    dniInput.setText("");
                    dniInput.requestFocus();
                    System.out.println("Tipo Docu: " + tipoDocu );
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    };

    /**
     * Checks fields in screen order and short-circuits, so later validators do not run or change
     * their error state after an earlier failure.
     */
    public boolean validateAll(){
        if (!validateDni()) return false;
        if (!validateNombre()) return false;
        if (!validateApellido()) return false;
        if (!validateFechaNaci()) return false;
        if (!validatePhone()) return false;
        if (!validateEmail()) return false;
        return true;
    }

    /**
     * The soft keyboard is forced visible only when the view actually takes focus. Because every
     * validator calls this on failure, a failing field pulls focus to itself while the user types.
     */
    public final void focusAndShowKeyboard(View view){
        if (view.requestFocus()){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Empty or blank text fails. For non-empty text, the rule depends on tipoDocu: "25" needs at
     * least 8 characters, while "22" and "28" need 9 to 12. The length counts untrimmed text, so
     * for "25", "1234567" fails and "12345678" passes. An empty tipoDocu, or a code outside these
     * three, leaves flag at 1 or -1, so the number is accepted.
     */
    public final boolean validateDni(){
        int flag = -1;
        if (dniInput.getText().toString().trim().isEmpty()){
            inputLayoutDni.setError(getString(R.string.err_msg_dni));
            focusAndShowKeyboard(dniInput);
            return false;
        }else {
            if (tipoDocu.isEmpty() == false){
                switch (tipoDocu){
                    case "25":
                        if (dniInput.getText().toString().length() >= 8){
                            flag = 1;
                            inputLayoutDni.setErrorEnabled(false);
                        }else {
                            flag = 0;
                            inputLayoutDni.setError(getString(R.string.err_msg_dni_digito));
                            focusAndShowKeyboard(dniInput);
                        }
                        break;
                    case "22":
                        if (dniInput.getText().toString().length() >= 9 && dniInput.getText().toString().length() <= 12){
                            flag = 1;
                            inputLayoutDni.setErrorEnabled(false);
                        }else {
                            flag = 0;
                            inputLayoutDni.setError(getString(R.string.err_msg_carnetextrajero_digito));
                            focusAndShowKeyboard(dniInput);
                        }
                        break;
                    case "28":
                        if (dniInput.getText().toString().length() >= 9 && dniInput.getText().toString().length() <= 12){
                            flag = 1;
                            inputLayoutDni.setErrorEnabled(false);
                        }else {
                            flag = 0;
                            inputLayoutDni.setError(getString(R.string.err_msg_pasaport_digito));
                            focusAndShowKeyboard(dniInput);
                        }
                        break;
                }
            }else {
                inputLayoutDni.setErrorEnabled(false);
                flag = 1;
            }
        }

        if (flag == 0){
            return false;
        }
        return true;
    }

    /**
     * Trims the text, then requires ASCII letters and whitespace only, so "JOSE LUIS" passes while
     * digits or accented letters such as "É" fail with err_msg_nombre_caracter.
     */
    public final boolean validateNombre(){
        if (nombresInput.getText().toString().trim().isEmpty()){
            inputLayoutNombre.setError(getString(R.string.err_msg_nombre));
            focusAndShowKeyboard(nombresInput);
            return false;
        }else {
            String username = nombresInput.getText().toString().trim();
            if (username.matches("^[a-zA-Z\\s]+") == false){
                inputLayoutNombre.setError(getString(R.string.err_msg_nombre_caracter));
                focusAndShowKeyboard(nombresInput);
                return false;
            }else {
                inputLayoutNombre.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Uses the same rule as validateNombre, including the same character error message, applied to
     * the surnames field.
     */
    public final boolean validateApellido(){
        if (apellidosInput.getText().toString().trim().isEmpty()){
            inputLayoutApellido.setError(getString(R.string.err_msg_apellido));
            focusAndShowKeyboard(apellidosInput);
            return false;
        }else {
            String username = apellidosInput.getText().toString().trim();
            if (username.matches("^[a-zA-Z\\s]+") == false){
                inputLayoutApellido.setError(getString(R.string.err_msg_nombre_caracter));
                focusAndShowKeyboard(apellidosInput);
                return false;
            }else {
                inputLayoutApellido.setErrorEnabled(false);
            }
        }

        return true;
    }

    /**
     * Checks run in order: trimmed length of at least 10, then a slash at index 2 of the untrimmed
     * text, then age greater than 14, so 15 is the lowest accepted age. A well-shaped but invalid
     * date such as "31/02/2000" leaves age at 0 and fails with the age message, not the format
     * message.
     */
    public final boolean validateFechaNaci(){
        if (fechaNaciInput.getText().toString().trim().isEmpty() || fechaNaciInput.getText().toString().trim().length() < 10){
            inputLayoutFechaNaci.setError(getString(R.string.err_msg_fechanaci));
            focusAndShowKeyboard(fechaNaciInput);
            return false;
        }else if (fechaNaciInput.getText().toString().substring(2,3).equals("/") == false){
            inputLayoutFechaNaci.setError(getString(R.string.err_msg_fechanaci_format));
            focusAndShowKeyboard(fechaNaciInput);
            return false;
        }else if (age <= 14){
            inputLayoutFechaNaci.setError(getString(R.string.err_msg_edad_no_valida));
            focusAndShowKeyboard(fechaNaciInput);
            return false;
        }else {
            inputLayoutFechaNaci.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Requires at least 9 characters after trimming. The content, such as digits only, is not
     * checked here.
     */
    public final boolean validatePhone() {
        if (telefonoInput.getText().toString().trim().isEmpty() || telefonoInput.getText().toString().trim().length() < 9) {
            inputLayoutTelefono.setError(getString(R.string.err_msg_phone));
            focusAndShowKeyboard(telefonoInput);
            return false;
        }
        else {
            inputLayoutTelefono.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * The email is optional: empty text passes and clears the error. Text made only of spaces has
     * length above 0 but trims to empty, so it fails. Any other text must match
     * Patterns.EMAIL_ADDRESS after trimming.
     */
    public final boolean validateEmail(){
        if (emailInput.getText().toString().length() > 0){
            String email = emailInput.getText().toString().trim();
            if (!(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                inputLayoutEmail.setError(getString(R.string.err_msg_email));
                focusAndShowKeyboard(emailInput);
                return false;
            }else {
                inputLayoutEmail.setErrorEnabled(false);
            }
        }else {
            inputLayoutEmail.setErrorEnabled(false);
        }
        return true;
    }

    //return age in years
    public static int calculateAge(int year,int month,int day) {
        int age = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate localDOB = LocalDate.now();
            LocalDate dob = LocalDate.of(year,month,day);
            Period period = Period.between(dob, localDOB);

            age = period.getYears();
        }else{
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int cur_year = calendar.get(Calendar.YEAR);
            int cur_month = calendar.get(Calendar.MONTH) + 1;
            int cur_day = calendar.get(Calendar.DAY_OF_MONTH);

            Calendar dob = new GregorianCalendar(year,month,day);
            Calendar now = new GregorianCalendar(cur_year,cur_month,cur_day);

            final long from = dob.getTimeInMillis();
            final long to = now.getTimeInMillis();
            final long age1 = to - from;
            // The absolute value makes a birth date in the future give a positive age as well.
            final long date = TimeUnit.MILLISECONDS.toMillis(Math.abs(age1));

            Calendar calendarNow = Calendar.getInstance();
            calendarNow.setTimeInMillis(date);

            int year_value = calendarNow.get(Calendar.YEAR);
            int month_value = calendarNow.get(Calendar.MONTH);
            int day_value = calendarNow.get(Calendar.DAY_OF_MONTH);
            age = year_value-1970;
        }
        return age;
    }

    /**
     * The toast shows age before the text is set, and setting the text then makes the watcher
     * recompute age from the same date.
     */
    public final void showSelectedDate(){
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        Toast.makeText(this, "Usted tiene "+age+" años.",
                Toast.LENGTH_SHORT).show();
        fechaNaciInput.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
                ContactEmailProjection.PROJECTION,
                ContactsContract.Contacts.Data.MIMETYPE + " = ?",
                new String[]{ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE},
                ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        showEmailSuggestions((Cursor)data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK))
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
