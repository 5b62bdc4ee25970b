/*
 * Closes out the task chosen in FragmentActiveTask: the user picks a status and enters remarks,
 * the hours worked are saved, and the result is queued and sent to the server. Submit calls
 * updatetable. It hides the keyboard and calls getWorkingHour once for each open detail row of
 * TASK_DETAIL, from that row's check-in time to now. getWorkingHour works out the hours and
 * updates the task and detail tables. It then draws a mobile id and writes UploadTask rows. Last
 * it calls sendtaskToServer, which posts every stored upload task as JSON, and moves to
 * TaskFragment, so these steps repeat for each open row. The back key and the title bar's back
 * button both return to TaskFragment.
 */
package com.torlavel.home.tasks;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.fragments.HomeFragment;
import com.torlavel.home.fragments.TaskFragment;
import com.torlavel.home.model.Task;
import com.torlavel.home.model.TaskDt;
import com.torlavel.home.model.UploadTask;
import com.torlavel.hrbapplication.R;
import com.torlavel.network.WebServiceFactory;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class FragmentCheckout extends HomeFragment implements View.OnClickListener {
    private static final String TAG = FragmentCheckout.class.getCanonicalName();
    private Context localContext = null;
    private TittleBar tittleBar = null;
    private Spinner spinner = null;
    private EditText editText = null;
    private Button button = null;
    /**
     * nextInt(max - min + 1) + min gives 100 to Integer.MAX_VALUE inclusive.
     */
    private int max = Integer.MAX_VALUE;
    private int min = 100;
    /**
     * Created anew for each getWorkingHour call; uid keeps the last id drawn.
     */
    private Random random;
    private int uid;

    public static FragmentCheckout getInstance(){
        FragmentCheckout frgment =  new FragmentCheckout();
        return frgment;
    }

    // Fragment Basic LifeCycle Methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLocalContext(container.getContext());
        View view = inflater.inflate(R.layout.fragment_checkout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUIComponents(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void setTitleBar(TittleBar titleBar) {
        tittleBar = titleBar;
        tittleBar.setVisibility(View.VISIBLE);
        tittleBar.resetAllViews();
        // The title text comes from the localized strings held by LocalStore.
        tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getTasksCheckOut());
        tittleBar.getMenubtn().setVisibility(View.VISIBLE);
        tittleBar.getBackBtn().setVisibility(View.VISIBLE);
        tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHomeActivity().changeChildFragmentFragment(TaskFragment.getInstance());
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the submit button registers this fragment as its click listener, so this is the
            // one case.
            case R.id.checkout_submit_remarks:
                 updatetable();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused for its key listener to get the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only ACTION_UP is matched, so one back press navigates once rather than on both
                // down and up; returning true consumes it.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    getHomeActivity().changeChildFragmentFragment(TaskFragment.getInstance());
                    return true;
                }
                return false;
            }
        } );
    }

    /**
     * Initialize All Required Ui Components
     */

    private void initializeUIComponents(View view) {
        try{
            spinner = (Spinner)view.findViewById(R.id.checkout_drop_down);
            editText = (EditText)view.findViewById(R.id.checkout_remarks);
            button = (Button)view.findViewById(R.id.checkout_submit_remarks);
            button.setOnClickListener(this);
            showAdapter();
        }catch (Exception e){
            LogUtil.error(TAG, "Error initialize Ui Components " + e.getMessage());
        }
    }

    /**
     * Spinner Adapter
     */
    private void showAdapter() {
        try{
            // The spinner shows the localized labels in this order, and getWorkingHour stores the
            // selected label text as the task status.
            String[] statusList = {LocalStore.getInstance().getLocaleLangauage().getTasksInProcess(),
                    LocalStore.getInstance().getLocaleLangauage().getTasksNotStarted(),
                    LocalStore.getInstance().getLocaleLangauage().getTasksCompleted()
                   } ;

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getLocalContext(), R.layout.custom_spinner,statusList);
            adapter.notifyDataSetChanged();
            spinner.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Procedure for update task
     */


    private void updatetable() {
        try{
            hideKeyboard();
            String startdate = null;
            // When the selected task has no open detail rows, nothing is updated or uploaded and
            // the screen stays open.
            for (TaskDt taskDt : DatabaseManager.getInstance().getOpenTaskDetails(FragmentActiveTask.TASK_DETAIL)){
                startdate = taskDt.getCheckin();
                getWorkingHour(startdate, getCurrentTime());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Get Current Time
     */
    private String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        // Only the time of day is kept, so the hours worked are measured within a single day.
        SimpleDateFormat curFormater = new SimpleDateFormat("HH:mm:ss");
        String dateObj = curFormater.format(c.getTime());
        return dateObj;

    }

    /**
     * Get Working Hours for Particular Day
     */
    private void getWorkingHour(String startDate, String endDate) {
       String status = spinner.getSelectedItem().toString();
       String remarks = editText.getText().toString().trim();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startDate);
            d2 = format.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both strings parse to times on the same base day, so the millisecond difference divided
        // by 3,600,000 gives hours: 09:00:00 to 11:30:00 is 9,000,000 ms, which is 2.5.
        double diffHours = (double)(d2.getTime() - d1.getTime()) / (60 * 60 * 1000);
        // Rounds to two decimals: 1 h 20 m is 1.3333, times 100 is 133.33, which rounds to 133 and
        // gives 1.33.
        double hour = Math.round(diffHours * 100) / 100.00d;
        LogUtil.debug(TAG,"Hours" + hour);
        // The chosen label is saved as the task status, and the detail row then gets the current
        // time as check-out, plus the remarks and hours.
        DatabaseManager.getInstance().updateQueryTask(FragmentActiveTask.TASK_DETAIL, status);
        DatabaseManager.getInstance().updateQueryTaskDT(FragmentActiveTask.TASK_DETAIL,getCurrentTime(), remarks, hour);

        UploadTask uploadTask = new UploadTask();
        random = new Random();
         // One id is drawn per submit, again while a stored upload row holds it, and shared by
         // every row queued in this call. Server replies are matched back by this mobile id.
         do {
             uid = random.nextInt(max - min + 1) + min;
         } while (DatabaseManager.getInstance().hasMobileId(UploadTask.class, uid));

        // The current task is paired with each of its detail rows by taskMfId. The same uploadTask
        // object is refilled and passed to addUploadTask for each pair.
        for (Task task : DatabaseManager.getInstance().getAllTasksRecord()){
            for (TaskDt taskDt : DatabaseManager.getInstance().getAllTaskDtList()){
                // Only pairs where the task is the selected one and the detail row belongs to it
                // are queued.
                if (task.getTaskMfId().equals(FragmentActiveTask.TASK_DETAIL)
                        && task.getTaskMfId().equals(taskDt.getTaskMfId())) {
                    uploadTask.setAuthTokenKey(DatabaseManager.getInstance().getAllTokens().getAuthtokenKey());
                    uploadTask.setUserName(DatabaseManager.getInstance().getAllSalePersons().getUserName());
                    // Each row is queued with success 0 and taskDtId 0; a later server reply
                    // writes its success value back by mobile id.
                    uploadTask.setSuccess(0);
                    uploadTask.setMobileId(uid);
                    uploadTask.setTaskMfId(task.getTaskMfId());
                    uploadTask.setPercentage(0);
                    uploadTask.setStatus(task.getStatus());
                    uploadTask.setTaskReason(task.getDescription());
                    uploadTask.setTaskDtId(0);
                    uploadTask.setLatitude(taskDt.getLatitude());
                    uploadTask.setLongitude(taskDt.getLongitude());
                    uploadTask.setCheckin(taskDt.getCheckin());
                    uploadTask.setCheckOut(taskDt.getCheckout());
                    uploadTask.setWorkStartDate(taskDt.getWorkStartDate());
                    uploadTask.setwHours(taskDt.getwHours());
                    uploadTask.setRemarks(taskDt.getRemarks());

                    DatabaseManager.getInstance().addUploadTask(uploadTask);
                }
            }
        }
        // The upload is started before the fragment changes, and its callback comes back later on
        // its own.
        sendtaskToServer();
        changeHomeFragment(TaskFragment.getInstance());
    }


    /**
     * Task send to Server
     */
    private void sendtaskToServer() {
        try{
            // Serializes every upload row in the store, not only the ones queued in this call.
            String json = serializeToJsonTask();
            // The JSON is sent as UTF-8 bytes with a JSON content type; the encoding exception is
            // caught below.
            TypedInput in = new TypedByteArray("application/json", json.getBytes("UTF-8"));
            WebServiceFactory.getInstance().uploadTaskRequest(in, new Callback<List<UploadTask>>() {
                @Override
                public void success(List<UploadTask> uploadTaskResponses, Response response) {
                    // Each reply item updates the stored row whose mobile id matches, using its
                    // success value; an empty reply changes nothing.
                    if(uploadTaskResponses.size() > 0) {
                        for (UploadTask uploadTaskResponse : uploadTaskResponses) {
                            DatabaseManager.getInstance().updateTaskToServer(uploadTaskResponse.getMobileId(), uploadTaskResponse.getSuccess());
                        }
                    }



                }

                @Override
                public void failure(RetrofitError error) {
                    // A failed request is only logged.
                    LogUtil.error(TAG, error.getMessage());
                }
            });

        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

    }




    public String serializeToJsonTask() {
        String json = "";
        try {
            // Gson turns the full list into a JSON array, one object per UploadTask.
            List<UploadTask> uploadTaskList = DatabaseManager.getInstance().getAllUploadTasks();
            Gson gson = new Gson();
            json = gson.toJson(uploadTaskList);
            // The JSON carries the auth token, so only its size is logged
            LogUtil.debug(TAG,"Json " + uploadTaskList.size());
        } catch (NumberFormatException e){

            e.printStackTrace();

        }
        return json;

    }




    // Hiding Keyboard when not in use
    private void hideKeyboard() {
        // Uses the activity's focused view for the window token; with no focused view the keyboard
        // is left alone.
        View view = getHomeActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getHomeActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }


}
