/*
 * Declares the server's REST calls for Retrofit; each is asynchronous and delivers its result to
 * the passed Callback. Three GET calls fetch the full HrbData set, identified by username plus
 * password, username plus auth token, or username alone. Four POST calls send a prebuilt request
 * body and receive a list of the uploaded record type.
 */
package com.torlavel.network;

import com.torlavel.home.model.CustomerSample;
import com.torlavel.home.model.HrbData;
import com.torlavel.home.model.Salepersoncall;
import com.torlavel.home.model.SampleRequestModel;
import com.torlavel.home.model.UploadTask;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.mime.TypedInput;

public interface WebService {

    /**
     * Shares its path with getHRBAppDataWithToken; the two differ only in sending Password or
     * authtokenKey as the second query parameter.
     */
    @GET("/App/GetAppCollection")
    void getHRBAppData(@Query("UserName") String userName,
                       @Query("Password") String password,
                       Callback<HrbData> callback);

    @GET("/App/GetAppCollection")
    void getHRBAppDataWithToken(@Query("UserName") String userName,
                                @Query("authtokenKey") String authToken,
                                Callback<HrbData> callback);

    @GET("/app/AuthAppRefresh")
    void getHRBAppDataRefresh(@Query("UserName") String userName,
                              Callback<HrbData> callback);

    @POST("/AppDeliverSamples")
    void uploadAssignSampleRequest(@Body TypedInput typedFile,
                  Callback<List<CustomerSample>> callback);

    @POST("/AppSampleRequest")
    void uploadSampleRequest(@Body TypedInput typedFile,
                             Callback<List<SampleRequestModel>> callback);

    @POST("/AppSalePersonCalls")
    void uploadCalls(@Body TypedInput typedFile,
                     Callback<List<Salepersoncall>> callback);

    @POST("/app/TasksCheckIn")
    void uploadTaskRequest(@Body TypedInput typedFile,
                           Callback<List<UploadTask>> callback);
}
