package com.torlavel.home.samples;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.fragments.HomeFragment;
import com.torlavel.home.fragments.SampleFragment;
import com.torlavel.home.model.CustomerSample;
import com.torlavel.home.model.Doctor;
import com.torlavel.home.model.SampleDt;
import com.torlavel.hrbapplication.R;
import com.torlavel.network.WebServiceFactory;
import com.torlavel.utill.LogUtil;
import com.torlavel.view.TittleBar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class AssignSampleFragment extends HomeFragment implements View.OnClickListener {

    private static final String TAG = AssignSampleFragment.class.getCanonicalName();

    private Context localContext = null;

    private TextView sampleName = null;

    private Spinner doctorsName = null;

    private EditText editText = null;

    private Button buttonSubmit = null;

    private int cVid = 0;

    private String doctorName = "";

    private LinearLayout linearLayout = null;

    private SampleDt sampleDt = null;

    private   TittleBar tittleBar = null;

    private int max = Integer.MAX_VALUE;

    private int min = 100;

    private Random random;

    private int uid;

    /*
    * Instance method
    */
    public static AssignSampleFragment getInstance() {
        AssignSampleFragment frgment = new AssignSampleFragment();
        return frgment;
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the container's context for the adapter and dialogs, so onCreateView expects a
        // non-null container.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_assgin_samples, container, false);
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has returned, but
     * before any saved state has been restored in to the view.  This gives subclasses a chance to initialize themselves once they know their view
     * hierarchy has been
     * completely created.  The fragment's view hierarchy is not however attached to its parent at this
     * point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUIComponents(view);
    }

    /**
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.  It can be used to do final
     * initialization once these pieces are in place, such as retrieving
     * views or restoring state.  It is also useful for fragments that use
     * {@link #setRetainInstance(boolean)} to retain their instance,
     * as this callback tells the fragment when it is fully associated with
     * the new activity instance.  This is called after {@link #onCreateView}
     * and before {@link #onViewStateRestored(Bundle)}.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Runs after onViewCreated has bound doctorsName. Errors are logged so the fragment
            // still shows without a doctor list.
            showSpinnerData();
        } catch (Exception e) {
            LogUtil.error(TAG, "Error in Business Logic " + e.getMessage());
        }
    }

    /**
     * Method used to set titlebar on Assign Samples Fragment
     */
    @Override
    public void setTitleBar(TittleBar titleBar) {

        try {
            tittleBar = titleBar;
            tittleBar.setVisibility(View.VISIBLE);
            tittleBar.resetAllViews();
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getSamplesAssignSample());
            tittleBar.getMenubtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title bar back button goes to the same screen as the hardware back key.
                    getHomeActivity().changeChildFragmentFragment(SampleFragment.getInstance());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_assign_sample:
                // Hides the keyboard before sending so it does not cover the snackbar or dialog.
                hideKeyboard();
                sendIssuedSampleToServer();
                break;
        }
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     * This is generally
     * tied to {@link android.app.Activity#onResume() Activity.onResume} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive the back key through the key
        // listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacts only on ACTION_UP so one back press navigates once. Returning true
                // consumes the key so the activity does not also handle it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getHomeActivity().changeChildFragmentFragment(SampleFragment.getInstance());
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Method used to initialize all UI components of fragment
     */
    private void initializeUIComponents(View view) {
        try {
            sampleName = (TextView) view.findViewById(R.id.assign_sample_name);
            doctorsName = (Spinner) view.findViewById(R.id.assign_sample_spinner_text);
            editText = (EditText) view.findViewById(R.id.edit_assign_sample);
            editText.setHint(LocalStore.getInstance().getLocaleLangauage().getSamplesEnterQuantityOfSampleRequest());
            linearLayout = (LinearLayout) view.findViewById(R.id.fragment_assign_sample_id);
            // The sample shown is the row at the position stored in LocalStore. If this or any
            // lookup throws, the error is only logged and later fields stay null.
            sampleDt = DatabaseManager.getInstance().getAllSamplesDts().get(LocalStore.getInstance().getPostion());
            sampleName.setText(sampleDt.getItemName());
            buttonSubmit = (Button) view.findViewById(R.id.btn_assign_sample);
            buttonSubmit.setText(LocalStore.getInstance().getLocaleLangauage().getSamplesAssignSample());
            buttonSubmit.setOnClickListener(this);
        } catch (Exception e) {
            LogUtil.error(TAG, "Error in initialize ui components " + e.getMessage());
        }
    }

    /**
     * Method use to show spinner data into view
     */
    private void showSpinnerData() {
        List<Doctor> doctorList = DatabaseManager.getInstance().getDoctorList();
        // With no doctors, no adapter is set, so getSelectedItem stays null and submitting shows
        // the "assign doctor" dialog.
        if (doctorList.size() > 0) {
            List<String> tempList = new ArrayList<>();
            for (Doctor doctor : doctorList) {
                tempList.add(doctor.getDocName());
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter(getLocalContext(), R.layout.custom_spinner, tempList);
            arrayAdapter.notifyDataSetChanged();
            doctorsName.setAdapter(arrayAdapter);
            doctorsName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the spinner position back to a doctor by reloading getDoctorList. This
                    // depends on that list keeping the same order as the one the adapter was built
                    // from. cVid stays 0 until a selection event fires.
                    cVid = DatabaseManager.getInstance().getDoctorList().get(position).getCVID();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
        }
    }

    /**
     * Method used to check the total of issue items and helps to issue samples to doctors with samples field validation
     *
     */
    private void sendIssuedSampleToServer() {
        try {
            if (doctorsName.getSelectedItem() != null) {
                random = new Random();
                // Picks a mobile id from min to max inclusive, again while a stored sample holds
                // it. The server echoes this id back, and the success callback uses it to find the
                // stored row.
                do {
                    uid = random.nextInt(max - min + 1) + min;
                } while (DatabaseManager.getInstance().hasMobileId(CustomerSample.class, uid));
                CustomerSample customerSample = new CustomerSample();
                customerSample.setAuthTokenKey(DatabaseManager.getInstance().getAllTokens().getAuthtokenKey());
                customerSample.setUserName(DatabaseManager.getInstance().getAllSalePersons().getUserName());
                // Success and issue id start at 0, and success is later overwritten from the
                // server reply through updateCustomSample.
                customerSample.setSuccess(0);
                customerSample.setSampleIssueId(0);
                customerSample.setSampleDtId(sampleDt.getSampleDtId());
                customerSample.setSampleMfId(sampleDt.getSampleMfId());
                customerSample.setCVID(cVid);
                customerSample.setDocName(doctorsName.getSelectedItem().toString());
                customerSample.setLotNumber(sampleDt.getLotNumber());
                customerSample.setItemId(sampleDt.getItemId());
                customerSample.setItemCode(sampleDt.getItemCode());
                customerSample.setItemName(sampleDt.getItemName());
                // An empty or non-numeric field throws NumberFormatException here, before anything
                // is stored, and the catch at the end shows a dialog.
                customerSample.setQuantity(Integer.parseInt(editText.getText().toString().trim()));
                customerSample.setDate(new Date());
                customerSample.setMobileId(uid);
                int quantity = Integer.parseInt(editText.getText().toString().trim());
                int issueitem = sampleDt.getQuantityInHand();
                // Stock is checked only after the request object is built, and nothing is stored
                // when remain is negative. Example: 10 in hand and a quantity of 4 gives remain 6,
                // and sold is 4 plus the current available quantity.
                int remain = issueitem - quantity;
                int sold = quantity + sampleDt.getQuantityAvailable();
                if (remain < 0) {
                    showDialog(getLocalContext(), "Sorry! You don't have Enough Sample of " + sampleDt.getItemName() + ". Please Request more Samples from Supervisor.");
                } else {
                    // Order matters here. Stock is written locally first, then the sample is
                    // stored, and only then sent, because sendCustomAssignSample serializes
                    // whatever getCustomerSample returns at that moment.
                    DatabaseManager.getInstance().updateSamppleDtQueryTask(sampleDt.getSampleDtId(), sold, remain);
                    DatabaseManager.getInstance().addCustomerSample(customerSample);
                    sendCustomAssignSample();
                    showSnakebar("Successfully Issued to " + doctorsName.getSelectedItem().toString());
                    getHomeActivity().changeChildFragmentFragment(SampleFragment.getInstance());
                }
            } else {
                showDialog(getLocalContext(), "Please Assign Doctor First.");
            }

        } catch (NumberFormatException e) {
            showDialog(getLocalContext(), "Field is Empty or Invalid Number");
        }
    }


    /**
     * Show snake bar at the bottom of last line of screen
     */
    private String showSnakebar(String showMessage) {
        // The snackbar is anchored to the fragment's root layout, so linearLayout must already be
        // bound by initializeUIComponents.
        Snackbar.make(linearLayout, showMessage, Snackbar.LENGTH_LONG).show();
        // Returns the message that was shown so callers can reuse it.
        return showMessage;
    }

    /**
     * Show an Alert Dialog if any issue occur
     *
     * @param context
     */
    private void showDialog(Context context, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Alert Dialog");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel just closes the dialog, and no other action follows.
                dialog.cancel();
            }
        });
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * request focus method to get focus of editText
     *
     * @param view
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getHomeActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Hide soft keyboard from view
     */
    private void hideKeyboard() {
        View view = getHomeActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getHomeActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Send Assign Sample Request to Server
     */
    private void sendCustomAssignSample() {
        try {
            String json = serializedToJsonAssignSample();
            // The JSON body is sent as UTF-8 bytes with an application/json type.
            // UnsupportedEncodingException cannot occur for UTF-8, but Java requires it to be
            // handled.
            TypedInput in = new TypedByteArray("application/json", json.getBytes("UTF-8"));
            WebServiceFactory.getInstance().uploadAssignSampleRequest(in, new Callback<List<CustomerSample>>() {
                @Override
                public void success(List<CustomerSample> customerSamples, Response response) {
                    // Each returned sample updates the success flag of the local row whose mobile
                    // id matches. An empty reply changes nothing.
                    if (customerSamples.size() > 0) {
                        for (CustomerSample customerSample : customerSamples) {
                            DatabaseManager.getInstance().updateCustomSample(customerSample.getMobileId(), customerSample.getSuccess());
                        }
                    }
                    LogUtil.info(TAG, "5");
                }
                @Override
                public void failure(RetrofitError error) {
                    // On failure the local rows keep success 0 and are included again in the next
                    // send.
                    LogUtil.error(TAG, error.getMessage());
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialize CustomSample object to request body for server
     */
    private String serializedToJsonAssignSample() {
        // Sends every stored customer sample, not just the one issued now, so rows from earlier
        // calls go out again on each send.
        List<CustomerSample> uploadCustomSamples = DatabaseManager.getInstance().getCustomerSample();
        Gson gson = new Gson();
        String json = gson.toJson(uploadCustomSamples);
        LogUtil.debug(TAG, "Json " + json);
        return json;
    }

    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }
}
