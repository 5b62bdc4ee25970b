/*
 * Shows the settings screen, where the user can switch the display language, open a sales order
 * page in the browser, and reload all local data from the server. The layout is inflated in
 * onCreateView, views are bound in onViewCreated, and the language spinner is filled from the
 * database in onActivityCreated, so each step depends on the one before it. Picking a language
 * stores its id in selectedLanguageId. The save button then loads that language into LocalStore,
 * relabels this screen and the title bar, and saves the id in preferences. The refresh button asks
 * the web service for a full data set, and a successful answer erases and refills the database
 * before the home activity starts.
 */
package com.torlavel.home.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.home.model.Area;
import com.torlavel.home.model.Doctor;
import com.torlavel.home.model.Employeefinalcommision;
import com.torlavel.home.model.HrbData;
import com.torlavel.home.model.Language;
import com.torlavel.home.model.SalePersons;
import com.torlavel.home.model.Salepersoncall;
import com.torlavel.home.model.Sample;
import com.torlavel.home.model.SampleDt;
import com.torlavel.home.model.Target;
import com.torlavel.home.model.TargetDt;
import com.torlavel.home.model.Task;
import com.torlavel.home.model.TaskDt;
import com.torlavel.hrbapplication.R;
import com.torlavel.network.WebServiceFactory;
import com.torlavel.prefrence.HrbPrefrences;
import com.torlavel.registration.ActivityLogin;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SettingsFragment extends HomeFragment implements View.OnClickListener {

    private static final String TAG = SettingsFragment.class.getCanonicalName();

    /**
     * Context of the container, captured in onCreateView and used for the spinner adapter, the
     * progress dialog, the toast and preferences; it stays null until the view is created.
     */
    private Context localContext = null;
    /**
     * Set by setTitleBar; changeAllLanguage writes the new screen title through it, so it must be
     * set before a language is saved.
     */
    private TittleBar tittleBar = null;
    private TextView languageTitle = null;
    private Spinner spinner = null;
    private LinearLayout linearLayout = null;
    private Button button = null;
    private Button saleOrderBtn = null;
    private Button refreshButton = null;
    /**
     * Spinner labels, appended in showSettingScreen in the same order as the local languageIds
     * list, so a spinner position indexes both lists alike.
     */
    private List<String> languageList = null;
    private String langName = "";
    /**
     * Read by the save button and passed to changeAllLanguage.
     */
    private int selectedLanguageId = 0;
    /**
     * Holds only the most recent dialog from showProgressDialog, which is the one
     * cancelProgressDialog closes.
     */
    private ProgressDialog pDialog = null;

    /**
     * Returns a new fragment on each call, with no arguments attached.
     */
    public static SettingsFragment getInstance() {
        SettingsFragment frgment = new SettingsFragment();
        return frgment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container's context is kept because the adapter, dialog and preferences read it
        // later through getLocalContext.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound here, before onActivityCreated, because showSettingScreen writes
        // text and an adapter into them.
        initializeUiComponents(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSettingScreen();
    }

    @Override
    public void setTitleBar(TittleBar titleBar) {
        try {
            tittleBar = titleBar;
            tittleBar.setVisibility(View.VISIBLE);
            tittleBar.resetAllViews();
            // The title comes from the locale strings loaded in LocalStore; any exception while
            // setting up the bar is printed and the rest of the setup is skipped.
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenSettings());
            tittleBar.getMenubtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setVisibility(View.VISIBLE);

            tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and hold focus to receive key events, which lets it
        // catch the hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is acted on, so one press switches screens once; returning true
                // consumes the key so the activity does not also handle it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getHomeActivity().changeChildFragmentFragment(HomeTabFragment.getInstance());
                    return true;
                }
                return false;
            }
        });
    }

    private void initializeUiComponents(View view) {
        // A new list is created for each view, so labels from an earlier view are not added twice.
        languageList = new ArrayList<>();
        languageTitle = (TextView) view.findViewById(R.id.setting_title);
        spinner = (Spinner) view.findViewById(R.id.language_drop_down);
        button = (Button) view.findViewById(R.id.setting_save_changes);
        saleOrderBtn = (Button) view.findViewById(R.id.setting_sale_order);
        refreshButton = (Button) view.findViewById(R.id.setting_refresh);
        linearLayout = (LinearLayout) view.findViewById(R.id.setting);

        // All three buttons share this fragment's onClick, which tells them apart by view id.
        button.setOnClickListener(this);
        saleOrderBtn.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_save_changes:
                try {
                    // selectedLanguageId stays 0 until the spinner reports a selection.
                    changeAllLanguage(selectedLanguageId);
                } catch (SQLException e) {
                    LogUtil.error(TAG, "Error" + e.getMessage());
                }
                break;
            case R.id.setting_sale_order:
                openWebBrowser();
                break;
            case R.id.setting_refresh:
                refreshData();
                break;
        }
    }

    private void openWebBrowser() {
        // Opens a fixed page with an ACTION_VIEW intent, and the system picks the app that shows
        // it.
        String url = "https://www.sales-portal.example/Account/SaleLogin";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    private void showSettingScreen() {
        try {
            // Kept in step with languageList: both are appended in the same loop, so index i of
            // one matches index i of the other and the spinner position.
            final List<Integer> languageIds = new ArrayList<>();
            // The label and button text use the language currently held in LocalStore.
            langName = LocalStore.getInstance().getLocaleLangauage().getSettingsChangeLanguage();
            languageTitle.setText(langName);
            button.setText(LocalStore.getInstance().getLocaleLangauage().getSettingsSaveChanges());

            List<Language> list = DatabaseManager.getInstance().getAllLanguage();
            for (Language aLanguage : list) {
                languageList.add(aLanguage.getLanguageName());
                languageIds.add(aLanguage.getLanguageId());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getLocalContext(), R.layout.custom_spinner, languageList);
            adapter.notifyDataSetChanged();
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // Maps a spinner position to its language id; e.g. if the database returned
                    // languages with ids 3 and 7, choosing the second entry sets
                    // selectedLanguageId to 7.
                    selectedLanguageId = languageIds.get(position);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            // Any failure, such as from the database read, is only logged, and the spinner is left
            // with whatever was added before it.
            LogUtil.error(TAG, e.getMessage());
        }
    }


    /**
     * Looks up langId in the database, loads each non-null match into LocalStore, so with several
     * matches the last one wins, then redraws the labels and title bar. With no match, LocalStore
     * keeps its current language but langId is still saved as the preference. SQLException goes to
     * the caller, and onClick logs it.
     */
    public void changeAllLanguage(int langId) throws SQLException {
        List<Language> lst = DatabaseManager.getInstance().getLanguageWithItemID(langId);

        for (Language aLanguage : lst) {
            if (aLanguage != null) {
                LocalStore.getInstance().setLocaleLangauage(aLanguage.getLocaleResouceStringAppKeyValue());
                LocalStore.getInstance().setLanguage(aLanguage);
            }
        }
        langName = LocalStore.getInstance().getLocaleLangauage().getSettingsChangeLanguage();
        languageTitle.setText(langName);
        // ANY_RTL lays the text right to left when it contains any strong right-to-left character,
        // so labels in such a language are shown in their own direction.
        languageTitle.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        button.setText(LocalStore.getInstance().getLocaleLangauage().getSettingsSaveChanges());
        tittleBar.getTittleTextView().setText(LocalStore.getInstance().getLocaleLangauage().getMainSecreenSettings());

        // Saved last, after the screen is relabeled.
        HrbPrefrences.getInstance(getLocalContext()).setLangIdPreference(langId);
    }

    /**
     * The user name is read from the stored sale person. With no stored sale person, it falls back
     * to whatever a new SalePersons returns.
     */
    private void refreshData() {
        // The dialog stays up until one of the callbacks in getAllData cancels it.
        showProgressDialog(getLocalContext(), "Please wait...");
        SalePersons salePersons = DatabaseManager.getInstance().getAllSalePersons();
        SalePersons salePersons1 = null;
        if (salePersons == null) {
            salePersons1 = new SalePersons();
        } else {
            salePersons1 = salePersons;
        }

        // This name is the only input sent to the refresh request.
        String userName = salePersons1.getUserName();

        getAllData(userName);
    }


    /**
     * Sends userName to the refresh service; the callback either returns to login or rebuilds
     * every local table from the response. An exception raised while making the call is printed.
     */
    private void getAllData(String userName) {
        try {
            WebServiceFactory.getInstance().getHRBAppDataRefresh(userName, new Callback<HrbData>() {
                @Override
                public void success(HrbData hrbData, Response response) {
                    // Local data is erased only once the server has answered, so a failed request
                    // keeps it. An empty response body is treated as having no session, and the
                    // user is sent back to the login screen.
                    DatabaseManager.getInstance().eraseAllRecord();
                    if (hrbData == null) {
                        cancelProgressDialog();

                        Intent intent = new Intent(getHomeActivity(), ActivityLogin.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // CLEAR_TASK with NEW_TASK starts login in a fresh task and removes the
                        // current one, so back does not lead here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        cancelProgressDialog();
                        // Sale Persons
                        DatabaseManager.getInstance().addSaleParsons(hrbData.getSalePersons());
                        // Tokens are stored together with the sale persons, before any of the
                        // lists below.
                        DatabaseManager.getInstance().addTokens(hrbData.getTokens());

                        // language
                        for (Language language : hrbData.getLanguages()) {
                            DatabaseManager.getInstance().addNewlanguageItem(language);
                        }

                        // task
                        for (Task task : hrbData.getTask()) {
                            // Each task is inserted before its detail rows; targets and samples
                            // follow the same parent-then-details order.
                            DatabaseManager.getInstance().addTasks(task);

                            for (TaskDt taskDt : task.getTaskDt()) {
                                DatabaseManager.getInstance().addTaskDetail(taskDt);
                            }
                        }

                        // area
                        for (Area area : hrbData.getAreaCollection()) {
                            DatabaseManager.getInstance().addArea(area);
                        }

                        // target
                        for (Target target : hrbData.getTargets()) {
                            DatabaseManager.getInstance().addTarget(target);

                            for (TargetDt targetDt : target.getTargetDt()) {
                                DatabaseManager.getInstance().addTargetDt(targetDt);
                            }
                        }

                        // sample
                        for (Sample sample : hrbData.getSamples()) {
                            DatabaseManager.getInstance().addSamples(sample);

                            for (SampleDt sampleDt : sample.getSampleDt()) {
                                DatabaseManager.getInstance().addSamplesDetails(sampleDt);
                            }
                        }

                        // sale person call
                        for (Salepersoncall salepersoncall : hrbData.getSalepersoncalls()) {
                            DatabaseManager.getInstance().addSaleParsonCalls(salepersoncall);
                        }

                        // doctor
                        for (Doctor doctor : hrbData.getDoctorCollection()) {
                            DatabaseManager.getInstance().addDoctor(doctor);
                        }

                        // final commission
                        for (Employeefinalcommision employeefinalcommision : hrbData.getEmployeefinalcommisions()) {
                            DatabaseManager.getInstance().addEmployeeCommision(employeefinalcommision);
                        }


                        // Starts the home activity only after every table has been refilled; no
                        // flags are set, so the current task is kept.
                        Intent intent = new Intent(getHomeActivity(), HomeActivities.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the dialog is closed and the error shown, and the stored data is
                    // kept.
                    Toast.makeText(localContext, error.getMessage(), Toast.LENGTH_SHORT).show();
                    cancelProgressDialog();
                    LogUtil.error(TAG, error.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showProgressDialog(Context context, String msg) {
        // A new dialog replaces the reference each time, so only the latest one can later be
        // cancelled.
        pDialog = new ProgressDialog(context);
        pDialog.setMessage(msg);
        pDialog.show();
    }

    public void cancelProgressDialog() {
        // Does nothing before the first dialog is shown, because pDialog starts as null.
        if (pDialog != null)
            pDialog.cancel();
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }

}
