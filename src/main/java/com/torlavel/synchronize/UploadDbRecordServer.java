/*
 * A started service that, on a worker thread, posts four kinds of locally stored records as JSON:
 * calls, sample requests, tasks and assigned customer samples. It then fetches app data for the
 * stored user and token and passes it to the listener held by RecordManager. Each upload answer
 * marks the matching local rows with the success value the server returns. Each request answers
 * through its own callback, so the fetch does not wait for the uploads. The isRunning flag and the
 * thread field together let at most one run begin per start command. The fetch callbacks reset
 * both, since a Java Thread can be started only once.
 */
package com.torlavel.synchronize;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.model.CustomerSample;
import com.torlavel.home.model.HrbData;
import com.torlavel.home.model.Salepersoncall;
import com.torlavel.home.model.SampleRequestModel;
import com.torlavel.home.model.UploadTask;
import com.torlavel.network.WebServiceFactory;
import com.torlavel.utill.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class UploadDbRecordServer extends Service {
    private static final String TAG = UploadDbRecordServer.class.getCanonicalName();
    private Context context;
    /**
     * Worker for myTask. It is replaced by a fresh Thread after each fetch answer, because calling
     * start twice on one Thread throws IllegalThreadStateException.
     */
    private Thread thread;
    /**
     * Set when onStartCommand launches the worker. It is cleared by either fetch callback or by
     * onDestroy.
     */
    private boolean isRunning;


    /**
     * Runs on the worker thread. If any step throws, the steps after it are skipped, including the
     * fetch that resets isRunning.
     */
    private Runnable myTask = new Runnable() {
        @Override
        public void run() {
            LogUtil.info(TAG, "Service Working");
            sendCallServer(); //Post Call Record
            sendSampleRequestServer();//Post Sample Request Record
            sendtaskToServer(); //Post Task Record
            sendCustomAssignSample();//Post Sample Assign Record
            updateOrInsertRecord(); //Get Record
        }
    };


    public UploadDbRecordServer() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = false;
        this.context = this;
        // The first thread is created here. onStartCommand starts it, and the fetch's answer makes
        // a new one for the next start command.
        thread = new Thread(myTask);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command that arrives while a run is still in progress is ignored.
        if (!this.isRunning) {
            this.isRunning = true;
            this.thread.start();

        }
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * get All records
     */

    private void updateOrInsertRecord() {
        // Token and user name are read from the local database on every run, so a newly stored
        // login is picked up without restarting the service.
        String authToken = DatabaseManager.getInstance().getAllTokens().getAuthtokenKey();
        String userName = DatabaseManager.getInstance().getAllSalePersons().getUserName();

        WebServiceFactory
                .getInstance().getHRBAppDataWithToken(userName, authToken, new Callback<HrbData>() {
            @Override
            public void success(HrbData hrbData, Response response) {
                LogUtil.info(TAG, "1");

                if (hrbData != null) {

                    // Without a registered listener the fetched data goes unused and the service
                    // stays alive.
                    if (RecordManager.getInstance().getSyncRecordListener() != null) {

                        RecordManager.getInstance().getSyncRecordListener().updateDb(hrbData);
                        LogUtil.info(TAG, "Full Name " + hrbData.getSalePersons().getFullName());
                        // The service ends only after the listener has been given the data.
                        UploadDbRecordServer.this.stopSelf();
                    }
                }
                // A service left running uploads and fetches again on its next start command.
                isRunning = false;
                thread = new Thread(myTask);

            }

            @Override
            public void failure(RetrofitError error) {
                // Failures are logged and the service keeps running, ready for the next start
                // command.
                LogUtil.error(TAG, error.getMessage());
                isRunning = false;
                thread = new Thread(myTask);
            }
        });


    }

    /*
    * Send Call Record to Server
    * */

    private void sendCallServer() {
        String json = "";

        try {
            // serializeToJson returns "" when there is no token or no calls, and the request still
            // goes out with a zero-length body.
            json = serializeToJson();
            // getBytes names its charset, so it declares UnsupportedEncodingException, caught
            // below. UTF-8 is a charset every Java platform must support.
            TypedInput in = new TypedByteArray("application/json", json.getBytes("UTF-8"));
            WebServiceFactory.getInstance().uploadCalls(in, new Callback<List<Salepersoncall>>() {
                @Override
                public void success(List<Salepersoncall> salepersoncalls, Response response) {
                    if (salepersoncalls.size() > 0) {
                        for (Salepersoncall salepersoncall : salepersoncalls
                                ) {
                            // Each returned call is matched to its local row by phone id and takes
                            // the server's success value.
                            DatabaseManager.getInstance().updateSalesPersonCalls(salepersoncall.getPhoneId(), salepersoncall.getSucess());
                            LogUtil.info(TAG,"2");
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    LogUtil.error(TAG, error.getMessage());
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    private void sendSampleRequestServer() {
        String json = "";
        try {
            json = serializeToJsonRequest();
            TypedInput in = new TypedByteArray("application/json", json.getBytes("UTF-8"));

            WebServiceFactory.getInstance().uploadSampleRequest(in, new Callback<List<SampleRequestModel>>() {
                @Override
                public void success(List<SampleRequestModel> sampleRequestModels, Response response) {

                    // Each returned item marks the local sample requests with its mobile id, using
                    // the success value from the server.
                    for (SampleRequestModel sampleRequestModel : sampleRequestModels) {
                        DatabaseManager.getInstance().updateSampleRequest(sampleRequestModel.getMobileId(), sampleRequestModel.getSuccess());
                    }
                    if (sampleRequestModels.size() > 0) {

                        // Only the first item's quantity is logged, as a sample of the answer.
                        LogUtil.info(TAG, sampleRequestModels.get(0).getQuantity().toString());
                    }
                    LogUtil.info(TAG,"3");
                }

                @Override
                public void failure(RetrofitError error) {
                    LogUtil.error(TAG, error.getMessage());
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }


    /*
    * Send Task to Server
    * */

    private void sendtaskToServer() {
        String json = "";
        try {
            json = serializeToJsonTask();
            TypedInput in = new TypedByteArray("application/json", json.getBytes("UTF-8"));
            WebServiceFactory.getInstance().uploadTaskRequest(in, new Callback<List<UploadTask>>() {
                @Override
                public void success(List<UploadTask> uploadTaskResponses, Response response) {

                    if (uploadTaskResponses.size() > 0) {
                        for (UploadTask uploadTaskResponse : uploadTaskResponses
                                ) {
                            // Local tasks are marked by mobile id with the server's success value.
                            DatabaseManager.getInstance().updateTaskToServer(uploadTaskResponse.getMobileId(), uploadTaskResponse.getSuccess());

                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    LogUtil.error(TAG, error.getMessage());

                }
            });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /*
    * Send Assigned Customer Samples to Server
    * */

    private void sendCustomAssignSample() {
        String json = "";
        try {
            json = serializedToJsonAssignSample();
            TypedInput in = new TypedByteArray("application/json", json.getBytes("UTF-8"));

            WebServiceFactory.getInstance().uploadAssignSampleRequest(in, new Callback<List<CustomerSample>>() {
                @Override
                public void success(List<CustomerSample> customerSamples, Response response) {
                    if (customerSamples.size() > 0) {
                        for (CustomerSample customerSample : customerSamples
                                ) {

                            // Assigned customer samples are marked by mobile id with the server's
                            // success value.
                            DatabaseManager.getInstance().updateCustomSample(customerSample.getMobileId(), customerSample.getSuccess());

                        }
                    }
                    LogUtil.info(TAG,"5");
                }

                @Override
                public void failure(RetrofitError error) {
                    LogUtil.error(TAG, error.getMessage());
                }
            });


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /*
    * @return Json Of Call
    * */

    public String serializeToJson() {
        // Stays "" when the token is empty or no calls match it. Any exception is printed and also
        // yields "".
        String json = "";
        try {
            String authToken = DatabaseManager.getInstance().getAllTokens().getAuthtokenKey();
            if (!authToken.equalsIgnoreCase("") && !authToken.isEmpty() && authToken != null) {
                // Only calls selected by the current auth token are uploaded.
                List<Salepersoncall> salepersoncalls = DatabaseManager.getInstance().getAllSalesPersonFilter(authToken);
                if (salepersoncalls.size() > 0) {
                    Gson gson = new Gson();
                    // Gson serializes the whole list as one JSON array.
                    json = gson.toJson(salepersoncalls);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /*
    * @return Json Of Sample Request
    * */

    public String serializeToJsonRequest() {
        String json = "";
        try {
            List<SampleRequestModel> sampleRequestModelList = DatabaseManager.getInstance().getSampleRequestModels();

            // An empty list leaves json as "", so an empty body is posted.
            if (!sampleRequestModelList.isEmpty() && sampleRequestModelList.size() > 0) {
                Gson gson = new Gson();
                json = gson.toJson(sampleRequestModelList);
                LogUtil.debug(TAG, "Request Json " + json);
            }


        } catch (Exception e) {

            e.printStackTrace();
        }

        return json;

    }


    /*
    * @return Json Of Task
    * */
    public String serializeToJsonTask() {
        String json = "";
        try {
            List<UploadTask> uploadTaskList = DatabaseManager.getInstance().getAllUploadTasks();
            // A null or empty task list also yields "".
            if (uploadTaskList != null && !uploadTaskList.isEmpty() && uploadTaskList.size() > 0) {
                Gson gson = new Gson();
                json = gson.toJson(uploadTaskList);
                LogUtil.debug(TAG, "Json " + json);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return json;
    }


    /*
    * @return Json Of Assign Custom Sample Record
    * */

    private String serializedToJsonAssignSample() {

        String json = "";
        try {

            List<CustomerSample> uploadCustomSamples = DatabaseManager.getInstance().getCustomerSample();
            // As in the other serializers, no samples means json stays "".
            if (!uploadCustomSamples.isEmpty() && uploadCustomSamples.size() > 0) {
                Gson gson = new Gson();
                json = gson.toJson(uploadCustomSamples);
                LogUtil.debug(TAG, "Json " + json);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the guard so no later code treats the destroyed instance as still running.
        this.isRunning = false;
        LogUtil.error(TAG, "Service Destoryed Calls ");


    }
}
