/*
 * Runs the login screen. A click on the login button checks that the trimmed username and password
 * are not empty, then requests the full app data set with them through WebService. A non-null
 * response is written collection by collection into DatabaseManager, with master rows before their
 * detail rows, after which the home screen opens and this activity finishes. A null response or a
 * failure shows a snackbar and lets the user retry. The isClick flag is shared across these steps
 * so that only one request runs at a time.
 */
package com.torlavel.registration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.home.model.Area;
import com.torlavel.home.model.Doctor;
import com.torlavel.home.model.Employeefinalcommision;
import com.torlavel.home.model.HrbData;
import com.torlavel.home.model.Language;
import com.torlavel.home.model.Salepersoncall;
import com.torlavel.home.model.Sample;
import com.torlavel.home.model.SampleDt;
import com.torlavel.home.model.Target;
import com.torlavel.home.model.TargetDt;
import com.torlavel.home.model.Task;
import com.torlavel.home.model.TaskDt;
import com.torlavel.hrbapplication.R;
import com.torlavel.network.WebService;
import com.torlavel.network.WebServiceFactory;
import com.torlavel.utill.LogUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivityLogin extends AppCompatActivity implements View
        .OnClickListener {

    private static final String TAG = ActivityLogin.class.getCanonicalName();
    private Context localContext = null;
    private EditText emailEditText = null;
    private EditText passwordEditText = null;
    private Button buttonLogin = null;
    private LinearLayout linearLayout = null;

    /**
     * True from the start of submitForm until validation fails, the response is null or the
     * request fails. It stays true after a successful load because the activity then finishes, so
     * repeated taps cannot send a second request.
     */
    private boolean isClick = false;
    /**
     * Replaced by a new dialog on every request; cancelProgressDialog only acts on the latest one.
     */
    private ProgressDialog pDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else because getAllData passes this context to the progress dialog.
        setLocalContext(this);
        setContentView(R.layout.activity_login);
        initializeUIComponents();


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.login_user:
                // Taps while a request is in flight are ignored.
                if (!isClick) {
                    submitForm();
                }
                break;
        }
    }

    /**
     * If any lookup throws, the error is logged and the fields not yet assigned stay null.
     */
    private void initializeUIComponents() {
        try {

            emailEditText = (EditText) findViewById(R.id.login_email_view);
            passwordEditText = (EditText)
                    findViewById(R.id.login_passwordEditView);
            linearLayout = (LinearLayout) findViewById
                    (R.id.activity_login_layout);

            buttonLogin = (Button) findViewById(R.id.login_user);
            buttonLogin.setOnClickListener(this);

        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());

        }
    }

    /**
     * The flag is raised before validation and lowered on each early return, so a user who fixes
     * an empty field can tap again. Both values are trimmed before sending, so " bob " is sent as
     * "bob".
     */
    private void submitForm() {
        isClick = true;
        hideKeyboard();
        if (!validateUser()) {
            isClick = false;
            return;
        }

        if (!validatePassword()) {
            isClick = false;
            return;
        } else {

            String email = emailEditText.getText().toString().trim();
            String password = passwordEditText.getText().toString().trim();
            getAllData(email, password);

        }
    }

    private boolean validateUser() {
        String email = emailEditText.getText().toString().trim();

        // Whitespace-only input counts as empty because of the trim above.
        if (email.isEmpty()) {
            showSnakebar("Enter Username");
            requestFocus(emailEditText);
            return false;
        }

        return true;
    }

    private void hideKeyboard() {
        // Nothing to hide when no view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private boolean validatePassword() {
        String password = passwordEditText.getText().toString().trim();
        if (password.isEmpty()) {
            showSnakebar(getString(R.string.user_password));
            requestFocus(passwordEditText);
            return false;
        }
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams
                    .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void getAllData(
            String userName,
            String password
    ) {
        // This try covers building and queuing the request only; the callback bodies run after
        // getAllData has returned.
        try {

            showProgressDialog(getLocalContext(), "Please wait...");

            WebService service = WebServiceFactory.getInstance();
            service.getHRBAppData(
                    userName,
                    password,
                    new retrofit.Callback<HrbData>() {
                        @Override
                        public void success(HrbData hrbData, Response response) {
                            // A successful HTTP call with no body is treated as wrong credentials.
                            if (hrbData == null) {

                                isClick = false;
                                cancelProgressDialog();
                                showSnakebar
                                        ("please enter correct username and " +
                                                "password");
                            } else {

                                // The dialog closes before the database writes, so only the toast
                                // shows while they run.
                                cancelProgressDialog();
                                Toast.makeText(getApplicationContext(), "Please wait data is integrating ", Toast.LENGTH_LONG).show();

                                DatabaseManager.getInstance().addSaleParsons(hrbData.getSalePersons());
                                DatabaseManager.getInstance().addTokens(hrbData.getTokens());
                                for (Language language : hrbData.getLanguages()) {
                                    DatabaseManager.getInstance().addNewlanguageItem(language);
                                }
                                // Each task is stored before its detail rows; targets and samples
                                // below follow the same parent-then-detail order.
                                for (Task task : hrbData.getTask()) {

                                    DatabaseManager.getInstance().addTasks(task);
                                    for (TaskDt taskDt : task.getTaskDt()) {
                                        DatabaseManager.getInstance().addTaskDetail(taskDt);
                                    }
                                }
                                for (Area area : hrbData.getAreaCollection()) {
                                    DatabaseManager.getInstance().addArea(area);
                                }
                                for (Target target : hrbData.getTargets()) {
                                    DatabaseManager.getInstance().addTarget(target);
                                    for (TargetDt targetDt : target.getTargetDt()) {
                                        DatabaseManager.getInstance().addTargetDt(targetDt);
                                    }
                                }
                                for (Sample sample : hrbData.getSamples()) {
                                    DatabaseManager.getInstance().addSamples(sample);
                                    for (SampleDt sampleDt : sample.getSampleDt()) {
                                        DatabaseManager.getInstance().addSamplesDetails(sampleDt);
                                    }
                                }
                                for (Salepersoncall salepersoncall : hrbData.getSalepersoncalls()) {
                                    DatabaseManager.getInstance().addSaleParsonCalls(salepersoncall);
                                }
                                for (Doctor doctor : hrbData.getDoctorCollection()) {
                                    DatabaseManager.getInstance().addDoctor(doctor);
                                }
                                for (Employeefinalcommision employeefinalcommision : hrbData.getEmployeefinalcommisions()) {
                                    DatabaseManager.getInstance().addEmployeeCommision(employeefinalcommision);
                                }

                                Intent intent = new Intent
                                        (ActivityLogin.this, HomeActivities.class);
                                // finish removes the login screen, so going back from the home
                                // screen does not return here.
                                startActivity(intent);
                                finish();
                            }

                        }

                        @Override
                        public void failure(RetrofitError error) {

                            isClick = false;
                            cancelProgressDialog();
                            // For network failures this is the text set in
                            // WebServiceFactory.MyErrorHandler, such as the timeout or
                            // no-connection message.
                            showSnakebar(error.getMessage());
                            LogUtil.error(TAG, error.getMessage());
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog(Context context, String msg) {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage(msg);
        pDialog.show();
    }

    public void cancelProgressDialog() {
        // Guards against the case where no request has been started yet.
        if (pDialog != null) {
            pDialog.cancel();
        }
    }

    private String showSnakebar(String showMessage) {

        // Anchored on the root layout, which must have been found in initializeUIComponents.
        final Snackbar snackbar = Snackbar
                .make(linearLayout, showMessage, Snackbar.LENGTH_LONG);

        snackbar.show();

        // Returns the same message it shows; the callers here ignore it.
        return showMessage;
    }

    private void loadData(final HrbData hrbData) {
        Handler handler = new Handler();

        handler.post(new Runnable() {
            @Override
            public void run() {


            }
        });
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }
}
