/*
 * Drives the samples screen of a logged-in home activity: the paged sample list, the assign form
 * that gives stock to a doctor, and the request form that asks for more. Each form is filled and
 * submitted through tap, which reads back any alert message. Results are checked in three places:
 * the local database, the stub server's account JSON, and the rows shown after the app returns to
 * the samples list. Pending deliveries and requests are expected to leave the local queue once the
 * server has replied, which the tests await with waitFor.
 */
package com.torlavel;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.home.fragments.SampleFragment;
import com.torlavel.home.model.CustomerSample;
import com.torlavel.home.model.SampleDt;
import com.torlavel.home.model.SampleRequestModel;
import com.torlavel.home.samples.AssignSampleFragment;
import com.torlavel.home.samples.RequestSampleFragment;
import com.torlavel.hrbapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: samples, assigning them to a doctor and requesting more. */
public class SamplesTest extends AppTestBase {

    @Test
    public void samplesShowTenWithCountsThenMoreOnScroll() throws Exception {
        RecyclerView list = samples(login());
        // The list first shows a page of ten of the twelve stored sample details.
        assertEquals(10, list.getAdapter().getItemCount());
        // Row text is name, issued, sold and remaining, where remaining is issued minus sold (40 -
        // 25 = 15).
        assertEquals("Cardiolex 10 mg\nIssued 40\nSold 25\nRemaining 15\n", texts(row(list, 0)));
        // Reaching row 9, the last of the first page, stands for the scroll that asks for more,
        // and the 2500 ms idle covers the next page's load.
        row(list, 9);
        idleFor(2500);
        // All 12 now show, so the second page held the remaining two.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Pedisyrup 100 ml\nIssued 8\nSold 0\nRemaining 8\n", texts(row(list, 10)));
    }

    @Test
    public void assignChecksTheQuantityThenUpdatesStoresUnderAFreeMobileIdAndPostsForTheTappedRow() throws Exception {
        HomeActivities home = login();
        // Row 4's add button opens the assign form for that row's sample detail, which the checks
        // below show is detail 305.
        row(samples(home), 4).findViewById(R.id.custom_sample_add).performClick();
        assertTrue(screen(home) instanceof AssignSampleFragment);
        View form = screen(home).getView();
        assertEquals("Cardiolex 10 mg", ((TextView) form.findViewById(R.id.assign_sample_name)).getText().toString());
        ((Spinner) form.findViewById(R.id.assign_sample_spinner_text)).setSelection(2);
        // The short idle lets the spinner's selection callback run before the form is used.
        idleFor(100);

        // 41 is one more than the 40 in hand for detail 305, so the form refuses it with this
        // alert.
        assertEquals("Sorry! You don't have Enough Sample of Cardiolex 10 mg. Please Request more Samples from Supervisor.",
                tap(form, R.id.edit_assign_sample, R.id.btn_assign_sample, "41"));
        assertEquals("Field is Empty or Invalid Number", tap(form, R.id.edit_assign_sample, R.id.btn_assign_sample, ""));
        // Neither refused attempt stores a delivery or changes the stock.
        assertTrue(DatabaseManager.getInstance().getCustomerSample().isEmpty());
        assertEquals(40, (int) dt(305).getQuantityInHand());
        // sent samples holding every mobile id from 100 to 1000, so a new one must draw another
        Dao<CustomerSample, Integer> dao = DatabaseManager.getInstance().getHelper().getDbCustomerSamples();
        List<CustomerSample> sent = new ArrayList<>();
        for (int id = 100; id <= 1000; id++) {
            CustomerSample old = new CustomerSample();
            old.setMobileId(id);
            // Success 1 marks these rows as already sent, which is why getCustomerSample below
            // counts only the new delivery.
            old.setSuccess(1);
            sent.add(old);
        }
        createAll(dao, sent);

        tap(form, R.id.edit_assign_sample, R.id.btn_assign_sample, "20");
        // Assigning 20 of the 40 in hand leaves 20 locally.
        assertEquals(20, (int) dt(305).getQuantityInHand());
        assertEquals(1, DatabaseManager.getInstance().getCustomerSample().size());
        // Exactly one row with the new delivery's mobile id means it took an id none of the 901
        // sent rows holds.
        assertEquals(1, dao.queryForEq("mobile_id", DatabaseManager.getInstance().getCustomerSample().get(0).getMobileId()).size());
        // The pending list empties only after the post has been answered, so the server's copy is
        // read after this wait.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DatabaseManager.getInstance().getCustomerSample().isEmpty();
            }
        });
        JsonObject account = StubServer.account(USER);
        JsonObject delivery = account.getAsJsonArray("deliveries").get(0).getAsJsonObject();
        // The server recorded the delivery against the tapped row's detail and the customer picked
        // in the spinner.
        assertEquals(305, delivery.get("sample_dtId").getAsInt());
        assertEquals(13, delivery.get("CVID").getAsInt());
        // The server's stock for that detail also reads 20.
        assertEquals(20, account.getAsJsonObject("data").getAsJsonArray("Samples").get(1).getAsJsonObject()
                .getAsJsonArray("sample_dt").get(0).getAsJsonObject().get("quantityInHand").getAsInt());
        assertTrue(screen(home) instanceof SampleFragment);
        // Back on the list, row 4 shows the new remaining of 20, which is 50 issued minus 30 sold.
        assertEquals("Cardiolex 10 mg\nIssued 50\nSold 30\nRemaining 20\n", texts(row(samples(home), 4)));
    }

    @Test
    public void requestAsksForPhoneStateThenStoresAndPostsEachRequestOnce() throws Exception {
        HomeActivities home = login();
        samples(home);
        // The request title on the samples screen opens the request form.
        screen(home).getView().findViewById(R.id.request_sample_title).performClick();
        assertTrue(screen(home) instanceof RequestSampleFragment);
        View form = screen(home).getView();
        ((Spinner) form.findViewById(R.id.request_sample_spinner_text)).setSelection(2);
        idleFor(100);

        // Without READ_PHONE_STATE this first tap only asks for the permission and stores nothing.
        tap(form, R.id.edit_request_sample, R.id.btn_request_sample, "7");
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertTrue(DatabaseManager.getInstance().getSampleRequestModels().isEmpty());

        // Granting the permission and giving the shadow telephony manager a device id lets the
        // following taps go through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // Only the message's fixed ending is asserted, not its start.
        assertTrue(tap(form, R.id.edit_request_sample, R.id.btn_request_sample, "").endsWith("is Empty or Invalid Number"));
        assertTrue(DatabaseManager.getInstance().getSampleRequestModels().isEmpty());
        tap(form, R.id.edit_request_sample, R.id.btn_request_sample, "7");
        // Spinner position 2 chose the sample with item code PED-S.
        SampleRequestModel stored = DatabaseManager.getInstance().getSampleRequestModels().get(0);
        assertEquals("PED-S", stored.getItemCode());
        assertEquals(7, (int) stored.getQuantity());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StubServer.account(USER).getAsJsonArray("requests").size() == 1;
            }
        });
        JsonObject request = StubServer.account(USER).getAsJsonArray("requests").get(0).getAsJsonObject();
        // The posted request carries the chosen sample's lot number along with the quantity.
        assertEquals("L2404C", request.get("lotNumber").getAsString());
        assertEquals(7, request.get("quantity").getAsInt());
        assertTrue(screen(home) instanceof SampleFragment);

        // the reply marks the request sent, so a second request posts only itself
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DatabaseManager.getInstance().getSampleRequestModels().isEmpty();
            }
        });
        // A second request from the reopened form.
        screen(home).getView().findViewById(R.id.request_sample_title).performClick();
        form = screen(home).getView();
        tap(form, R.id.edit_request_sample, R.id.btn_request_sample, "3");
        // Waiting for at least two and then requiring exactly two catches a resend of the first
        // request, which would make three.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StubServer.account(USER).getAsJsonArray("requests").size() >= 2;
            }
        });
        assertEquals(2, StubServer.account(USER).getAsJsonArray("requests").size());
    }

    /** Opens the samples screen as the side menu does, unless it is shown. */
    static RecyclerView samples(HomeActivities home) {
        // Also used by SettingsTest; the fragment is switched only when the samples screen is not
        // already current.
        if (!(screen(home) instanceof SampleFragment)) {
            home.changeHomeFragment(SampleFragment.getInstance());
        }
        return (RecyclerView) screen(home).getView().findViewById(R.id.sample_recyler);
    }

    private static SampleDt dt(int id) {
        // The first stored sample detail with this id; throws if none is stored.
        return DatabaseManager.getInstance().getAllSamplesDtSampleName(id).get(0);
    }

    /** Enters the quantity, taps the button and returns the alert's message, if one opened. */
    private static String tap(View form, int field, int button, String quantity) {
        // Clearing the shadow's latest dialog keeps an earlier alert from being returned for a tap
        // that opened none.
        ShadowAlertDialog.reset();
        ((EditText) form.findViewById(field)).setText(quantity);
        form.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null means the tap opened no alert, as when a valid quantity is accepted.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
