/*
 * Shows a form where the user picks a locally stored sample item, sees its issued, sold and
 * remaining counts, types a quantity and files a sample request. The spinner is filled from the
 * database after the activity exists, and each selection stores the item's id in dbDtId, which the
 * request button reads later. A tap first checks the phone-state permission, then stores one
 * request row per matching sample record with the typed quantity and the device id. It then
 * uploads the stored requests as JSON and switches back to SampleFragment without waiting for the
 * reply. The server's reply is written back to the stored rows through DatabaseManager.
 */
package com.torlavel.home.samples;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.fragments.HomeFragment;
import com.torlavel.home.fragments.SampleFragment;
import com.torlavel.home.model.SampleDt;
import com.torlavel.home.model.SampleRequestModel;
import com.torlavel.hrbapplication.R;
import com.torlavel.network.WebServiceFactory;
import com.torlavel.utill.LogUtil;
import com.torlavel.utill.Validation;
import com.torlavel.view.TittleBar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class RequestSampleFragment extends HomeFragment implements View.OnClickListener
{
    private static final String TAG = RequestSampleFragment.class.getCanonicalName();
    /**
     * Set from the parent container in onCreateView and used for toasts, adapters, dialogs and the
     * permission check; it stays null until the view is created.
     */
    private Context localContext = null;
    private TittleBar tittleBar = null;
    private Spinner spinner = null;
    private EditText editText = null;
    private Button btnRequestSample = null;
    private Button btnIssuedSample = null;
    private Button btnSoldSample = null;
    private Button btnRemainingSample = null;
    private LinearLayout linearLayout = null;
    /**
     * Zero means no sample has been picked yet, and onClick refuses to send while it is zero; the
     * spinner listener overwrites it on each selection.
     */
    private Integer dbDtId = 0;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int ARG_PERMISSION = 1009;

    public static RequestSampleFragment getInstance()
    {
        RequestSampleFragment fragment = new RequestSampleFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Needs a non-null container, because the context kept here serves every later toast,
        // adapter and dialog.
        setLocalContext(container.getContext());
        return inflater.inflate(R.layout.fragment_request_sample, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here so that onActivityCreated can fill the spinner that this step
        // finds.
        initializeUIComponents(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        try
        {
            // Runs after onViewCreated, so the spinner field is already bound; any failure is only
            // logged and the form still shows, just without sample items.
            sendSampleSpinner();
        } catch (Exception ex)
        {
            LogUtil.error(TAG, "Error initialize in Business Logic " + ex.getMessage());
        }
    }

    @Override
    public void setTitleBar(TittleBar titleBar)
    {
        try
        {
            tittleBar = titleBar;
            tittleBar.setVisibility(View.VISIBLE);
            tittleBar.resetAllViews();
            tittleBar.setTitleText(LocalStore.getInstance().getLocaleLangauage().getSamplesRequestSamples());
            tittleBar.getMenubtn().setVisibility(View.VISIBLE);
            tittleBar.getBackBtn().setVisibility(View.VISIBLE);
            // The title-bar back button replaces the home fragment, while the hardware back key
            // handled in onResume calls changeChildFragmentFragment.
            tittleBar.getBackBtn().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getHomeActivity().changeHomeFragment(SampleFragment.getInstance());
                }
            });
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_request_sample:
                hideKeyboard();
                // getDeviceId in sendRequest needs READ_PHONE_STATE. When the permission is
                // missing, the system prompt is shown and this tap does nothing more, so the user
                // has to tap again once it is granted.
                if (checkAndRequestPermissions())
                {
                    // Still zero when the database had no samples, so the spinner never got a
                    // listener, or when no selection has been reported yet.
                    if (dbDtId == 0)
                    {
                        Validation.showToastMsg(getLocalContext(), "please select sample");
                    } else
                    {
                        sendRequest(dbDtId);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The root view must be focusable and focused, or its key listener never receives the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the ACTION_UP half of the back press is acted on, so one press switches
                // fragments once; returning true consumes it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    getHomeActivity().changeChildFragmentFragment(SampleFragment.getInstance());
                    return true;
                }
                return false;
            }
        });
    }

    private void initializeUIComponents(View view)
    {
        try
        {
            // Any lookup or cast failure is logged, and the fields bound after it stay null.
            spinner = (Spinner) view.findViewById(R.id.request_sample_spinner_text);
            editText = (EditText) view.findViewById(R.id.edit_request_sample);
            editText.setHint(LocalStore.getInstance().getLocaleLangauage().getSamplesEnterQuantityOfSampleRequest());
            btnRequestSample = (Button) view.findViewById(R.id.btn_request_sample);
            btnRequestSample.setText(LocalStore.getInstance().getLocaleLangauage().getSamplesRequestSamples());
            linearLayout = (LinearLayout) view.findViewById(R.id.sample_request_layout);
            btnIssuedSample = (Button) view.findViewById(R.id.btn_request_sample_issue);
            btnSoldSample = (Button) view.findViewById(R.id.btn_request_sample_sold);
            btnRemainingSample = (Button) view.findViewById(R.id.btn_request_sample_remaining);
            // Only the request button gets a listener; the issued, sold and remaining buttons are
            // labels that the spinner selection rewrites.
            btnRequestSample.setOnClickListener(this);
        } catch (Exception e)
        {
            LogUtil.error(TAG, "Error initialize UI Components " + e.getMessage());
        }
    }

    private void sendSampleSpinner()
    {
        // Kept final so the selection listener can index it by position; the adapter's names are
        // added in the same order, so position n in the spinner is record n here.
        final List<SampleDt> sampleDtList = DatabaseManager.getInstance().getAllSamplesDts();
        List<String> temString = new ArrayList<>();
        // With an empty list no adapter or listener is set, dbDtId stays 0, and the request button
        // only shows the select-sample toast.
        if (sampleDtList.size() > 0)
        {
            for (SampleDt sampleDt : sampleDtList)
            {
                temString.add(sampleDt.getItemName());
            }
            ArrayAdapter<String> sampleDtArrayAdapter = new ArrayAdapter<>(getLocalContext(), R.layout.custom_spinner, temString);
            sampleDtArrayAdapter.notifyDataSetChanged();
            spinner.setAdapter(sampleDtArrayAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    try
                    {
                        // Picking position 2, for example, reads the third record's id and counts.
                        dbDtId = sampleDtList.get(position).getSampleDtId();
                        int issued = sampleDtList.get(position).getQuantity();
                        int sold = sampleDtList.get(position).getQuantityAvailable();
                        int remain = sampleDtList.get(position).getQuantityInHand();
                        // The labels pair Issued with getQuantity, Sold with getQuantityAvailable
                        // and Remaining with getQuantityInHand; zero or negative values show as 0,
                        // so a quantity of -3 reads "Issued 0".
                        if ( issued <= 0){ issued= 0; }
                        if ( sold <= 0){ sold= 0; }
                        if ( remain <= 0){ remain= 0; }
                        btnIssuedSample.setText("Issued "+ issued);
                        btnSoldSample.setText("Sold "+ sold);
                        btnRemainingSample.setText("Remaining "+ remain);
                    } catch (NumberFormatException ex)
                    {
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
        }
    }

    private void sendRequest(int id)
    {
        try
        {
            // getDeviceId is only reached after checkAndRequestPermissions has returned true in
            // onClick.
            TelephonyManager tManager = (TelephonyManager) getHomeActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String uid = tManager.getDeviceId();
            SampleRequestModel sampleRequestModel = new SampleRequestModel();
            // One model object is refilled for each sample record that matches the id and is
            // passed to addSampleRequest each time.
            List<SampleDt> sampleDtList = DatabaseManager.getInstance().getAllSamplesDtSampleName(id);
            for (SampleDt sampleDt : sampleDtList)
            {
                sampleRequestModel.setUserName(DatabaseManager.getInstance().getAllSalePersons().getUserName());
                sampleRequestModel.setAuthTokenKey(DatabaseManager.getInstance().getAllTokens().getAuthtokenKey());
                sampleRequestModel.setItemCode(sampleDt.getItemCode());
                sampleRequestModel.setLotNumber(sampleDt.getLotNumber());
                // Parsed inside the loop, so text such as " 12 " becomes 12, while empty or
                // non-numeric text throws and jumps to the dialog. If that happens on the first
                // record, no row is stored and nothing is uploaded. When the list is empty, the
                // text is never parsed and the upload and snackbar still run.
                sampleRequestModel.setQuantity(Integer.parseInt(editText.getText().toString().trim()));
                // Rows start with success "0"; the upload callback later hands the server's
                // success value to updateSampleRequest.
                sampleRequestModel.setSuccess("0");
                sampleRequestModel.setMobileId(uid);
                DatabaseManager.getInstance().addSampleRequest(sampleRequestModel);
            }
            // The Retrofit upload is asynchronous, so navigation and the "sent" snackbar follow at
            // once, whatever the server later answers.
            sendSampleRequestServer();
            getHomeActivity().changeChildFragmentFragment(SampleFragment.getInstance());
            showSnakebar("Request has been Sent");
        } catch (NumberFormatException ex)
        {
            // The keyboard is hidden again so that it does not cover the dialog.
            hideKeyboard();
            AlertDialog.Builder builder = new AlertDialog.Builder(getLocalContext());
            builder.setTitle("Alert Dialog");
            builder.setMessage("Filed is Empty or Invalid Number");
            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private String showSnakebar(String showMessage)
    {
        Snackbar.make(linearLayout, showMessage, Snackbar.LENGTH_LONG).show();
        return showMessage;
    }

    /**
     * If the view accepts focus, the whole window is set to keep the soft keyboard visible.
     */
    private void requestFocus(View view)
    {
        if (view.requestFocus())
        {
            getHomeActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void hideKeyboard()
    {
        // When nothing in the activity has focus there is no window token to use, so the keyboard
        // is left as it is.
        View view = getHomeActivity().getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) getHomeActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void sendSampleRequestServer()
    {
        try
        {
            // Serializes every stored sample request not yet sent, not only the rows just added.
            String json = serializeToJsonRequest();
            // The body goes out as raw UTF-8 bytes labelled application/json, so Retrofit does not
            // convert it again.
            TypedInput in = new TypedByteArray("application/json", json.getBytes("UTF-8"));
            WebServiceFactory.getInstance().uploadSampleRequest(in, new Callback<List<SampleRequestModel>>()
            {
                @Override
                public void success(List<SampleRequestModel> sampleRequestModels, Response response)
                {
                    // Each returned item marks the stored requests with its mobile id, so later
                    // uploads leave the sent ones out.
                    for (SampleRequestModel sampleRequestModel : sampleRequestModels)
                    {
                        DatabaseManager.getInstance().updateSampleRequest(sampleRequestModel.getMobileId(), sampleRequestModel.getSuccess());
                    }
                    // Only the first returned item's quantity is logged, and only when the reply
                    // is non-empty.
                    if (sampleRequestModels.size() > 0)
                    {
                        LogUtil.info(TAG, sampleRequestModels.get(0).getQuantity().toString());
                    }
                    LogUtil.info(TAG, "3");
                }

                @Override
                public void failure(RetrofitError error)
                {
                    // Failure only logs, so no stored row is updated.
                    LogUtil.error(TAG, error.getMessage());
                }
            });
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Gson turns the whole list from getSampleRequestModels into one JSON array.
     */
    public String serializeToJsonRequest()
    {
        List<SampleRequestModel> sampleRequestModelList = DatabaseManager.getInstance().getSampleRequestModels();
        Gson gson = new Gson();
        String json = gson.toJson(sampleRequestModelList);
        // The JSON carries the auth token, so only its size is logged
        LogUtil.debug(TAG, "Request Json length " + json.length());
        return json;
    }

    public Context getLocalContext()
    {
        return localContext;
    }

    public void setLocalContext(Context localContext)
    {
        this.localContext = localContext;
    }

    /**
     * Returns true only when READ_PHONE_STATE is already granted; otherwise it starts the system
     * prompt and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions() {
        int readPhoneState = ContextCompat.checkSelfPermission(getLocalContext(),
                Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readPhoneState != PackageManager.PERMISSION_GRANTED)
        {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty())
        {
            // Calls the fragment's own requestPermissions, so the result is delivered to this
            // fragment's onRequestPermissionsResult and not only to the activity.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), ARG_PERMISSION);
            return false;
        }
        return true;
    }

    /**
     * Both buttons share one listener, which tells them apart by the which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new android.support.v7.app.AlertDialog.Builder(getLocalContext())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Log.d(TAG, "Permission callback called-------");
        switch (requestCode) {
            case ARG_PERMISSION: {
                // The map starts with READ_PHONE_STATE set to granted, and the returned results
                // then overwrite it. A denial therefore replaces it with PERMISSION_DENIED (-1).
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                // An empty result array, as when the prompt is interrupted, skips all checks.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "Some permissions are not granted ask again ");
                        // Rationale is true when the user has denied before without choosing not
                        // to be asked again; the dialog's OK branch does nothing, so the
                        // permission is asked for again only on the next button tap.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getHomeActivity(), Manifest.permission.READ_PHONE_STATE)) {
                            showDialogOK("Phone State Services Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    break;
                                            }
                                        }
                                    });
                        }
                        else {
                            // With no rationale to show, the user is sent to the system settings
                            // to grant it by hand.
                            Toast.makeText(getLocalContext(), "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }
}
