/*
 * Logs a user in by sending the typed code and password to AppConstants.authUrl on a background
 * task. Launched with "VALUES" extras, it prefills both fields and shows a non-cancelable dialog
 * that repeats the credentials. The sign-up button checks connectivity, records an analytics event
 * with the code and runs LoginTask. LoginTask returns the HTTP status, or 0 on an I/O or JSON
 * failure, to onPostExecute. On 200 onPostExecute saves the parsed Student in UserSession and
 * requests "fotoAlumno/<code>.jpg", handing the outcome to LoginSuccessHandler or
 * LoginFailureHandler. On 404 or 401 it reports the user as denied, and on any other result it
 * shows a server problem.
 */
package pe.edu.selrivo.somosucv.views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.microsoft.appcenter.analytics.Analytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AppConstants;
import app.common.UserSession;
import app.login.LoginFailureHandler;
import app.login.LoginSuccessHandler;
import app.model.Student;

import helpers.core.tools.NavigationHelper;

import org.json.JSONException;
import org.json.JSONObject;

import pe.edu.selrivo.somosucv.R;

public class LoginTrilceActivity extends AppCompatActivity {
    public EditText codeInput, passwordInput;
    public TextView recoverPasswordLink;
    public Button signupButton;
    /**
     * Set in onCreate before any listener can fire; hasConnection depends on it.
     */
    public Context context;
    public String tipoUsuario;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_trilce);
        context = this;
        codeInput = (EditText) findViewById(R.id.et_cpercodigo);
        passwordInput = (EditText) findViewById(R.id.et_password);
        recoverPasswordLink = (TextView) findViewById(R.id.tv_recoverpassword);
        signupButton = (Button) findViewById(R.id.btn_signup);
        //Recogemos los datos enviados de la anterior Activity
        Intent intent = getIntent();

        // "VALUES" is expected to hold code, password and user type in that order; fewer than
        // three entries makes get throw.
        if (intent.getExtras() != null) {
            ArrayList<String> values = intent.getStringArrayListExtra("VALUES");
            this.codeInput.setText(values.get(0));
            this.passwordInput.setText(values.get(1));
            this.tipoUsuario = values.get(2);

            //Creamos un costumdialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Because the dialog cannot be cancelled, only the Aceptar button below can close it.
            builder.setCancelable(false);
            builder.setTitle("Credenciales");

            // Get the layout inflater
            LayoutInflater inflater = LayoutInflater.from(this);
            //Obtain view for dialog
            final View view = inflater.inflate(R.layout.costum_layout_dialog_credencial, null);
            builder.setView(view);


            // The dialog is created before the button listener is set so the listener can capture
            // it and dismiss it.
            final AlertDialog dialog = builder.create();
            TextView code = (TextView) view.findViewById(R.id.tv_cpercodigo);
            TextView password = (TextView)view.findViewById(R.id.tv_password);
            code.setText(values.get(0));
            password.setText(values.get(1));

            Button btnAceptar = (Button) view.findViewById(R.id.btn_aceptar);
            btnAceptar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
        }

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection no task starts and only a message dialog is shown.
                if (hasConnection()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("cPerCodigo", codeInput.getText().toString());

                    // Only the code goes into the event parameters; the password is never added.
                    Analytics.trackEvent("Iniciaron sesión", params, 1);

                    LoginTask loginTask = new LoginTask();
                    // Passing a String[] to the varargs execute hands over that array itself,
                    // which is why doInBackground can cast params back to String[].
                    loginTask.execute(new String[]{codeInput.getText().toString(), passwordInput.getText().toString()});
                } else {
                    NavigationHelper.showMessageDialog(LoginTrilceActivity.this, getResources().getString(R.string.str_msg_title_problema_conexion),
                            getResources().getString(R.string.str_msg_problem_internet),
                            ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_desconnect));
                }
            }
        });

        recoverPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.navigateTo(LoginTrilceActivity.this, new RecoverPasswordActivity());
            }
        });
    }

    /**
     * Both a network link and service availability are required; for example, Wi-Fi connected but
     * service unavailable yields false.
     */
    public boolean hasConnection() {
        boolean wifiConnected = NavigationHelper.isWifiConnected(context);
        boolean mobileConnected = NavigationHelper.isMobileConnected(context);
        boolean hasService = NavigationHelper.isServiceAvailable(context);
        return (wifiConnected || mobileConnected) && hasService;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back always leads to OnCarnetActivity and is consumed by returning true; other keys fall
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NavigationHelper.navigateTo(LoginTrilceActivity.this, new OnCarnetActivity());
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoginTask extends AsyncTask {
        public ProgressDialog progressDialog;
        public Student student;

        public List<String> studentData = new ArrayList<>();
        public LoginTrilceActivity activity = LoginTrilceActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            this.progressDialog = new ProgressDialog(LoginTrilceActivity.this);
            this.progressDialog.setMessage(getString(R.string.msj_progressdialog_proceso_signut));
            this.progressDialog.setIndeterminate(false);
            // The progress dialog cannot be cancelled and is dismissed in onPostExecute whatever
            // the outcome.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] params) {
            HttpURLConnection connection = null;
            StringBuilder stringBuilder = new StringBuilder();
            int resultId;
            try {
                String[] data = (String[]) params;
                CookieManager cookieManager = new CookieManager();
                // A new process-wide cookie manager is installed on every login attempt, replacing
                // any earlier default handler.
                CookieHandler.setDefault(cookieManager);
                URL url = new URL(AppConstants.authUrl);
                // Credentials are joined as "code:password" and Base64 encoded. For example,
                // "ABC:xyz" becomes "QUJDOnh5eg==". NO_WRAP keeps the line break out of the header
                // value.
                String userCredentials = data[0] + ":" + data[1];
                String basicAuth = "Auth " + new String(Base64.encode(userCredentials.getBytes(), Base64.NO_WRAP));
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Authorization", basicAuth);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setAllowUserInteraction(false);
                connection.setConnectTimeout(AppConstants.connectTimeout);
                connection.setReadTimeout(AppConstants.readTimeout);
                connection.connect();
                // For a status other than 200 the body is not read and student stays null; the
                // status itself is still returned.
                resultId = connection.getResponseCode();
                if (resultId == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                    String line;
                    // Lines are rejoined with newlines; the JSON parser accepts that whitespace.
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line).append("\n");
                    }
                    reader.close();
                    JSONObject jsonObject = new JSONObject(stringBuilder.toString());
                    // The code is stored globally because onPostExecute later builds the photo
                    // file name from it.
                    AppConstants.defaultName = jsonObject.get("cPerCodigo").toString();

                    // get throws JSONException when a key is absent, and that lands in the catch
                    // below with a result of 0.
                    student = new Student(jsonObject.get("cPerCodigo").toString(), jsonObject.get("cPerCodigo").toString(),
                            jsonObject.get("cPerApellido").toString(),
                            jsonObject.get("cPerNombre").toString(), "","","");

                    //Guardamos algunos datos en la lista
                    studentData.add(jsonObject.get("cPerCodigo").toString());
                    studentData.add(jsonObject.get("cPerApellido").toString());
                    studentData.add(jsonObject.get("cPerNombre").toString());
                } else {
                    System.out.println(connection.getResponseMessage());
                }
            } catch (IOException | JSONException ex) {
                ex.printStackTrace();
                // 0 matches no HTTP constant, so onPostExecute takes its generic server-problem
                // branch.
                resultId = 0;
            } finally {
                // The connection is closed on success, on an error status and after an exception
                // alike.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return resultId;
        }

        @Override
        public void onPostExecute(Object result) {
            // The boxed status from doInBackground is unboxed for the comparisons below.
            Integer localResultId = (Integer) result;
            super.onPostExecute(localResultId);

            this.progressDialog.dismiss();

            if (localResultId == HttpURLConnection.HTTP_OK) {
                // student is only assigned on the 200 path, so it is non-null here unless parsing
                // failed, and that case returns 0.
                UserSession.getInstance(getApplicationContext()).saveUser(student);


                d.c.d.v.b_2 storage = d.c.d.v.b_2.b();
                // The file name is the stored code plus ".jpg"; for example, code "ABC" gives
                // "fotoAlumno/ABC.jpg".
                storage.a().a("fotoAlumno").a(AppConstants.defaultName + ".jpg").a().
                        addOnSuccessListener(new LoginSuccessHandler(this)).
                        addOnFailureListener(new LoginFailureHandler(this));
            } else if (localResultId == HttpURLConnection.HTTP_NOT_FOUND || localResultId == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // A 404 and a 401 are treated alike: the user is told access was denied and the
                // password field is cleared.
                NavigationHelper.showMessageDialog(LoginTrilceActivity.this, getResources().getString(R.string.str_title_message_user_denied),
                        getResources().getString(R.string.str_message_user_denied),
                        ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_info_ucv_advertencia_24dp));
                passwordInput.setText("");
            } else {
                // Any other status, including 0 from an exception, is shown as a server problem.
                NavigationHelper.showMessageDialog(LoginTrilceActivity.this, getResources().getString(R.string.str_msg_title_problema),
                        getResources().getString(R.string.str_msg_problem_server),
                        ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_info_ucv_advertencia_24dp));
            }

        }
    }
}
