/*
 * Hosts one content frame, mainFramLayout, and swaps its fragment through a right-side slide-out
 * menu and a title bar. onCreate loads the saved language's strings from the database into
 * LocalStore, shows HomeTabFragment on first creation, builds the menu, and registers the activity
 * with RecordManager so synced server data reaches updateDb, which writes it into the database.
 * Menu picks replace the fragment without a back stack entry, while changeChildFragmentFragment
 * adds one that onBackPressed pops before leaving. Logout erases all local records, stops
 * UploadDbRecordServer and opens the login screen, but only when a connection is reported.
 */
package com.torlavel.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.fragments.AttendanceFragment;
import com.torlavel.home.fragments.AreasFragment;
import com.torlavel.home.fragments.CallFragment;
import com.torlavel.home.fragments.DashboardFragment;
import com.torlavel.home.fragments.HomeTabFragment;
import com.torlavel.home.fragments.SampleFragment;
import com.torlavel.home.fragments.SettingsFragment;
import com.torlavel.home.fragments.TargetFragment;
import com.torlavel.home.fragments.TaskFragment;
import com.torlavel.home.model.Area;
import com.torlavel.home.model.Doctor;
import com.torlavel.home.model.Employeefinalcommision;
import com.torlavel.home.model.HrbData;
import com.torlavel.home.model.Language;
import com.torlavel.home.model.Sample;
import com.torlavel.home.model.SampleDt;
import com.torlavel.home.model.Target;
import com.torlavel.home.model.TargetDt;
import com.torlavel.home.model.Task;
import com.torlavel.home.model.TaskDt;
import com.torlavel.hrbapplication.R;
import com.torlavel.ifc.SyncRecordListener;
import com.torlavel.prefrence.HrbPrefrences;
import com.torlavel.registration.ActivityLogin;
import com.torlavel.residemenu.ResideMenu;
import com.torlavel.residemenu.ResideMenuItem;
import com.torlavel.synchronize.RecordManager;
import com.torlavel.synchronize.UploadDbRecordServer;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.NetworkUtil;
import com.torlavel.view.TittleBar;

import java.sql.SQLException;

public class HomeActivities extends ActionBarActivity implements View.OnClickListener, SyncRecordListener {

    private static final String TAG = HomeActivities.class.getCanonicalName();
    /**
     * Set to this activity in onCreate and null before that; preference lookups and dialogs read
     * it through getLocalContext.
     */
    private Context localContext = null;
    private TittleBar tittleBar = null;
    private ResideMenu resideMenu = null;
    private ResideMenuItem dashbaord = null;
    private ResideMenuItem tasks = null;
    private ResideMenuItem calls = null;
    private ResideMenuItem targets = null;
    private ResideMenuItem attendence = null;
    private ResideMenuItem samples = null;
    private ResideMenuItem areas = null;
    private ResideMenuItem setting = null;
    private ResideMenuItem exit_button = null;

    /**
     * Holds only the most recent progress dialog, because each showProgressDialog call replaces
     * it; cancelProgressDialog can reach no earlier one.
     */
    private ProgressDialog pDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before initializeUI, because showLanguageData reads the language preference
        // through getLocalContext.
        this.setLocalContext(HomeActivities.this);
        initializeUI(savedInstanceState);
        //register this activity to receive records synced from the server
        RecordManager.getInstance().setSyncRecordListener(this);
    }

    /**
     * initialize UI Component .
     *
     * @param saveBundle
     */
    private void initializeUI(Bundle saveBundle) {

        // Any exception, including the SQLException from the language lookup, is logged and ends
        // the setup early, so the title bar and menu are then left without listeners.
        try {
            //load language resource strings from db and store them in the singleton class
            showLanguageData();

            // The bundle is null only on a first creation; after recreation the fragment manager
            // restores the shown fragment, and a new replace would discard it.
            if (saveBundle == null) {

                changeHomeFragment(new HomeTabFragment());
            }
            tittleBar = (TittleBar) findViewById(R.id.tittleBar);
            tittleBar.getBackBtn().setOnClickListener(this);
            tittleBar.getMenubtn().setOnClickListener(this);
            //side menu setting
            setUpMenu();
        } catch (Exception e) {
            LogUtil.error(TAG, "Erorr while initlize UI components and message =" + e.getMessage());
        }

    }

    /**
     * Setup side menu Reside Menu
     *
     */
    private void setUpMenu() {

        // attach to current activity;
        resideMenu = new ResideMenu(this);

        resideMenu.setUse3D(true);
        resideMenu.setBackground(R.drawable.menu_bg);
        resideMenu.attachToActivity(this);
        resideMenu.setScaleValue(0.7f);

        // Must come before the listener lines below, since the item fields stay null until
        // setMenuItems creates them.
        setMenuItems();

        // onClick tells items apart by reference, so every item needs this activity as its
        // listener.
        dashbaord.setOnClickListener(this);
        tasks.setOnClickListener(this);
        calls.setOnClickListener(this);
        targets.setOnClickListener(this);
        attendence.setOnClickListener(this);
        samples.setOnClickListener(this);
        areas.setOnClickListener(this);
        setting.setOnClickListener(this);
        exit_button.setOnClickListener(this);

        // Every item goes on the right, the side that openMenu opens. Items appear in the order
        // they are added.
        resideMenu.addMenuItem(dashbaord, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(tasks, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(calls, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(targets, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(attendence, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(samples, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(areas, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(setting, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(exit_button, ResideMenu.DIRECTION_RIGHT);

    }

    /**
     * Calling this again swaps in new item objects, so items already added to the menu would no
     * longer match the fields compared in onClick.
     */
    public void setMenuItems() {
        dashbaord = new ResideMenuItem(this, R.drawable.menu_dashboard);
        tasks = new ResideMenuItem(this, R.drawable.menu_task);
        calls = new ResideMenuItem(this, R.drawable.menu_sample);
        targets = new ResideMenuItem(this, R.drawable.menu_target);
        attendence = new ResideMenuItem(this, R.drawable.menu_attendance);
        samples = new ResideMenuItem(this, R.drawable.menu_leads);
        areas = new ResideMenuItem(this, R.drawable.area_ico);
        setting = new ResideMenuItem(this, R.drawable.setting_ico);
        exit_button = new ResideMenuItem(this, R.drawable.logout_ico);
    }


    /**
     * Restores every item's default icon, using the same drawables as setMenuItems; the two lists
     * must be kept in step when an item's icon changes.
     */
    public void restIcon() {
        dashbaord.setIcon(R.drawable.menu_dashboard);
        tasks.setIcon(R.drawable.menu_task);
        calls.setIcon(R.drawable.menu_sample);
        targets.setIcon(R.drawable.menu_target);
        attendence.setIcon(R.drawable.menu_attendance);
        samples.setIcon(R.drawable.menu_leads);
        areas.setIcon(R.drawable.area_ico);
        setting.setIcon(R.drawable.setting_ico);
        exit_button.setIcon(R.drawable.logout_ico);
    }
    /**
     * Change Home Fragment here .
     *
     * @param targetFragment
     */
    public void changeHomeFragment(Fragment targetFragment) {
        // No back stack entry is added, so Back after a menu pick leaves the activity instead of
        // returning to the previous screen. Every home fragment shares the tag "fragment".
        // commit() throws IllegalStateException if it is called after the activity has saved its
        // state.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainFramLayout, targetFragment, "fragment").commit();
    }

    /**
     * Change Child Fragment in activity with back stack .
     *
     * @param pFragment
     */
    public void changeChildFragmentFragment(Fragment pFragment) {
        // Adds a back stack entry, so Back pops this fragment and restores the one it replaced.
        FragmentTransaction trans = getSupportFragmentManager()
                .beginTransaction();
        /*
		 * IMPORTANT: We set the transition BEFORE
		 * we replace the fragment to be hidden.
		 */
        trans.setCustomAnimations(R.anim.push_right_in,
                R.anim.push_right_out,
                R.anim.push_left_in,
                R.anim.push_left_out);

        trans.replace(R.id.mainFramLayout, pFragment);

		/*
         * IMPORTANT: The following lines allow us to add the fragment
		 * to the stack and return to it later, by pressing back
		 */
        trans.addToBackStack(pFragment.getClass().getName());
        trans.commit();
    }

    @Override
    public void onClick(View v) {
        // The title bar's back button runs the same logic as the hardware Back key.
        if (v == tittleBar.getBackBtn()) {
            this.onBackPressed();
        } else if (v == tittleBar.getMenubtn()) {

            // Opens the right side, the only side setUpMenu fills with items.
            resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);

        } else if (v == dashbaord) {
            // Each menu branch follows the same steps: it closes the menu, resets the icons and
            // replaces the home fragment with that screen's getInstance() result.
            resideMenu.closeMenu();
            restIcon();
            changeHomeFragment(DashboardFragment.getInstance());
        } else if (v == tasks) {
            resideMenu.closeMenu();
            restIcon();
            changeHomeFragment(TaskFragment.getInstance());
        } else if (v == calls) {
            resideMenu.closeMenu();
            restIcon();
            changeHomeFragment(CallFragment.getInstance());
        } else if (v == targets) {
            resideMenu.closeMenu();
            restIcon();
            changeHomeFragment(TargetFragment.getInstance());
        } else if (v == attendence) {
            resideMenu.closeMenu();
            restIcon();
            changeHomeFragment(AttendanceFragment.getInstance());
        } else if (v == samples) {
            resideMenu.closeMenu();
            restIcon();
            changeHomeFragment(SampleFragment.getInstance());
        } else if (v == areas) {
            resideMenu.closeMenu();
            restIcon();
            changeHomeFragment(AreasFragment.getInstance());
        } else if (v == setting) {
            resideMenu.closeMenu();
            restIcon();
            changeHomeFragment(SettingsFragment.getInstance());
        } else if (v == exit_button) {
            resideMenu.closeMenu();
            restIcon();
            // The menu is closed before logOutButton may show its progress or alert dialog.
            logOutButton();
        }
    }


    @Override
    public void onBackPressed() {
        // With no child fragment on the stack, super.onBackPressed finishes the activity and
        // moveTaskToBack sends the whole task to the background. With one or more entries, only
        // the top child fragment is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            super.onBackPressed();
            moveTaskToBack(true);
            finish();
        } else {
            // popBackStack is asynchronous, so the previous fragment returns once the fragment
            // manager runs its pending operations.
            getSupportFragmentManager().popBackStack();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer HomeActivities may have registered itself since; only this one is removed.
        if (RecordManager.getInstance().getSyncRecordListener() == this) {
            // Clears the singleton's reference so it no longer holds this destroyed activity.
            RecordManager.getInstance().setSyncRecordListener(null);
        }
    }

    @Override
    public void updateDb(HrbData hrbData) {
        // A null hrbData writes nothing. Each list inside it is iterated directly, so a null list
        // throws NullPointerException, and exceptions from DatabaseManager are not caught here.
        if (hrbData != null) {
            DatabaseManager.getInstance().addSaleParsons(hrbData.getSalePersons());

            DatabaseManager.getInstance().addTokens(hrbData.getTokens());

            // Each header row is written before its detail rows; for example, a Task with two
            // TaskDt gives one addTasks call followed by two addTaskDetail calls.
            for (Task task : hrbData.getTask()) {
                DatabaseManager.getInstance().addTasks(task);
                for (TaskDt taskDt : task.getTaskDt()) {
                    DatabaseManager.getInstance().addTaskDetail(taskDt);
                }
            }

            // After tasks come areas, then targets with their details, samples with their details,
            // doctors and employee commissions, each in list order.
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

            for (Doctor doctor : hrbData.getDoctorCollection()) {
                DatabaseManager.getInstance().addDoctor(doctor);
            }

            for (Employeefinalcommision employeefinalcommision : hrbData.getEmployeefinalcommisions()) {
                DatabaseManager.getInstance().addEmployeeCommision(employeefinalcommision);
            }
        }
    }

    /**
     * Returns null until initializeUI reaches the findViewById call.
     */
    public TittleBar getTitleBar() {
        return tittleBar;
    }

    private void showLanguageData() throws SQLException {

        // The chosen language id is kept in preferences and used as the database key for the
        // language rows.
        int id = HrbPrefrences.getInstance(getLocalContext()).getLangIdPreference();

        // The query runs twice, once for the size check and once for the loop. Each non-null
        // Language overwrites LocalStore, so the last row wins, and an empty result leaves
        // LocalStore unchanged.
        if (DatabaseManager.getInstance().getLanguageWithItemID(id).size() > 0) {
            for (Language language : DatabaseManager.getInstance().getLanguageWithItemID(id)) {
                if (language != null) {
                    LocalStore.getInstance().setLocaleLangauage(language.getLocaleResouceStringAppKeyValue());
                    LocalStore.getInstance().setLanguage(language);
                }
            }
        }
    }

    private void showProgressDialog(Context context, String msg) {

        // Each call creates and shows a new dialog without cancelling the one stored before.
        pDialog = new ProgressDialog(context);
        pDialog.setMessage(msg);
        pDialog.show();
    }

    public void cancelProgressDialog() {
        if (pDialog != null) {
            pDialog.cancel();
        }
    }

    /**
     * ON button  Apply logout button
     */


    private void logOutButton() {

        try {
            showProgressDialog(getLocalContext(), "Please wait Logging Out....");
            // Any status but no connection lets the logout go ahead.
            if (NetworkUtil.getConnectivityStatus(getLocalContext()) != NetworkUtil.TYPE_NOT_CONNECTED) {// if get internet

                //clear local records, stop the upload service and go back to login
                DatabaseManager.getInstance().eraseAllRecord();
                // The dialog is cancelled before the activity finishes.
                cancelProgressDialog();
                stopService(new Intent(HomeActivities.this, UploadDbRecordServer.class));
                Intent loginActivity = new Intent(this, ActivityLogin.class);
                loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // finish() removes this activity, so Back from the login screen does not return to
                // it.
                startActivity(loginActivity);
                finish();

            } else {
                // Without a connection nothing is erased or stopped, and the user stays on this
                // screen with an alert.
                cancelProgressDialog();
                showDialog(getLocalContext(), "Internet Connection Not Available");
            }


        } catch (Exception e) {
            LogUtil.error(TAG, "error" + e.getMessage());
        }
    }

    /**
     * show AlertDialog.
     *
     * @param context
     * @param message
     */
    private void showDialog(final Context context, String message) {
        // Shows a plain alert whose only button, "ok", just cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Alert Dialog");

        builder.setMessage(message);

        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });

        builder.create();
        builder.show();
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }
}
