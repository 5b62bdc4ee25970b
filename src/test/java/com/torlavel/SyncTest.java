/*
 * Covers the background sync service UploadDbRecordServer and the receiver that reacts to network
 * changes. Broadcasts are sent through the application, and the service intent the receiver starts
 * is read from the shadow. Robolectric does not run that service, so tests build it with
 * ServiceController, call startCommand themselves and wait for it to stop itself. Pending records
 * are queued in the local database first, and the stub server's account JSON shows what was
 * uploaded and what the service fetched back.
 */
package com.torlavel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.gson.JsonObject;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.model.Area;
import com.torlavel.home.model.CustomerSample;
import com.torlavel.home.model.Salepersoncall;
import com.torlavel.home.model.SampleRequestModel;
import com.torlavel.home.model.UploadTask;
import com.torlavel.synchronize.UploadDbRecordServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 and 16: the background sync and the network toast. */
public class SyncTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectivityBroadcastUploadsPendingRecordsThenStoresTheServersData() throws Exception {
        login();
        DatabaseManager db = DatabaseManager.getInstance();
        // Four unsent records: a call, a sample request, a check-out and a delivery.
        queuePendingRecords(db);
        JsonObject harbour = new JsonObject();
        harbour.addProperty("areaId", 9);
        harbour.addProperty("areaName", "Harbour");
        // A new area that exists only on the server, so only the fetch after the uploads can bring
        // it into the local table.
        StubServer.account(USER).getAsJsonObject("data").getAsJsonArray("Areas").add(harbour);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The idle lets the receiver handle the broadcast.
        idleFor(10);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UploadDbRecordServer.class.getName(), started.getComponent().getClassName());
        // The service is built with the receiver's own intent so it gets the same extras.
        final UploadDbRecordServer service = Robolectric.buildService(UploadDbRecordServer.class, started)
                .create().startCommand(0, 1).get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(service).isStoppedBySelf();
            }
        });
        // The pending tables are awaited separately, as they may clear after the service has
        // already stopped itself.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DatabaseManager.getInstance().getAllUploadTasks().isEmpty()
                        && DatabaseManager.getInstance().getCustomerSample().isEmpty()
                        && DatabaseManager.getInstance().getAllSalesPersonFilter("tok-demo-1").isEmpty();
            }
        });

        JsonObject account = StubServer.account(USER);
        // 8 calls: the fixture's 7 plus the one queued offline.
        assertEquals(8, account.getAsJsonObject("data").getAsJsonArray("salepersoncalls").size());
        assertEquals(1, account.getAsJsonArray("requests").size());
        assertEquals(1, account.getAsJsonArray("deliveries").size());
        // The check-out set task 7's status on the server.
        assertEquals("Completed", task(account, 7).get("status").getAsString());
        List<String> areas = new ArrayList<>();
        for (Area area : db.getAllAreas()) {
            areas.add(area.getAreaName());
        }
        // The area added only on the server reached the local database.
        assertTrue(areas.contains("Harbour"));
    }

    @Test
    public void aSyncWhoseFetchFailedRunsAgainOnTheNextStart() throws Exception {
        login();
        StubServer.stop();
        // Built without an intent and started with startId 1 for the first run.
        ServiceController<UploadDbRecordServer> controller = Robolectric.buildService(UploadDbRecordServer.class)
                .create().startCommand(0, 1);
        // the four uploads and the fetch each log their failure
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int errors = 0;
                // Counts error-level log lines under the service's canonical class name.
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UploadDbRecordServer.class.getCanonicalName())) {
                    errors += item.type == Log.ERROR ? 1 : 0;
                }
                return errors == 5;
            }
        });
        StubServer.start();
        // A second start on the same service instance, with the server back; stopping itself shows
        // this run completed.
        final UploadDbRecordServer service = controller.startCommand(0, 2).get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(service).isStoppedBySelf();
            }
        });
    }

    @Test
    public void syncStartsOnlyWithATokenAndANetwork() throws Exception {
        // Before any login there is no token, so boot starts nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idleFor(10);
        assertNull(shadowOf(app).getNextStartedService());
        // Instead of starting, the receiver asks for the service to be stopped.
        assertEquals(UploadDbRecordServer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        login();
        // Logged in, so a token exists, but no network is active.
        goOffline();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(10);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void networkChangeShowsTheConnectivityStatus() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(10);
        // With the shadow's default network the receiver reports mobile data.
        assertEquals("Mobile data enabled", ShadowToast.getTextOfLatestToast());
        goOffline();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(10);
        // A null active network gives the not-connected message.
        assertEquals("Not connected to Internet", ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject task(JsonObject account, int id) {
        for (com.google.gson.JsonElement task : account.getAsJsonObject("data").getAsJsonArray("Tasks")) {
            // Linear search by task_mfId. When no task matches it returns null, and the caller's
            // chained get then throws a NullPointerException.
            if (task.getAsJsonObject().get("task_mfId").getAsInt() == id) {
                return task.getAsJsonObject();
            }
        }
        return null;
    }

    private void goOffline() {
        // A null active network info is how the shadow reports no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** A call, a sample request, a check-out and a delivered sample recorded while offline. */
    private static void queuePendingRecords(DatabaseManager db) {
        // Each record carries the user and the token the sync works with; the call, request and
        // delivery also carry an unsent flag of "0" or 0.
        Salepersoncall call = new Salepersoncall();
        call.setDoctorName("Dr. Offline");
        call.setPhoneId("555");
        call.setSucess("0");
        call.setAuthTokenKey("tok-demo-1");
        call.setUserName(USER);
        db.addSaleParsonCalls(call);

        SampleRequestModel request = new SampleRequestModel();
        request.setUserName(USER);
        request.setAuthTokenKey("tok-demo-1");
        request.setItemCode("CRD-10");
        request.setQuantity(5);
        request.setSuccess("0");
        db.addSampleRequest(request);

        UploadTask checkOut = new UploadTask();
        checkOut.setUserName(USER);
        checkOut.setAuthTokenKey("tok-demo-1");
        checkOut.setMobileId(777);
        checkOut.setTaskMfId(7);
        checkOut.setStatus("Completed");
        db.addUploadTask(checkOut);

        CustomerSample delivery = new CustomerSample();
        delivery.setUserName(USER);
        delivery.setAuthTokenKey("tok-demo-1");
        delivery.setSampleDtId(301);
        delivery.setQuantity(1);
        delivery.setMobileId(888);
        delivery.setSuccess(0);
        db.addCustomerSample(delivery);
    }
}
