/*
 * Drives the calls screens through AppTestBase's login and view helpers. One test checks that the
 * call list pages in five rows at a time. The other walks the add-call form's validation field by
 * field, fills the database so that new phone ids are crowded, then submits and checks the stored
 * row, the account data StubServer received, and the refreshed list.
 */
package com.torlavel;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.home.fragments.CallFragment;
import com.torlavel.home.fragments.FragmentAddCalls;
import com.torlavel.home.model.Salepersoncall;
import com.torlavel.hrbapplication.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: calls. */
public class CallsTest extends AppTestBase {

    @Test
    public void callsShowFiveNewestFirstThenMoreOnScroll() throws Exception {
        HomeActivities home = login();
        home.changeHomeFragment(CallFragment.getInstance());
        RecyclerView list = (RecyclerView) screen(home).getView().findViewById(R.id.fragment_calls_recycler);
        // The first page holds five calls, newest first.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).startsWith("Dr. Omar Haddad\n05-24-2024\nomar.haddad@clinic.example\n"));
        // Scrolling to the last row of the page asks for the next page. The idleFor afterwards
        // runs what the app posted with a delay, and the count grows from 5 to 7, which is every
        // stored call.
        row(list, 4);
        idleFor(2500);
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 6)).startsWith("Dr. Amelia Hart\n05-02-2024\n"));
    }

    @Test
    public void addCallChecksEachFieldThenStoresUnderAFreePhoneIdPostsAndListsTheCall() throws Exception {
        HomeActivities home = login();
        home.changeHomeFragment(CallFragment.getInstance());
        screen(home).getView().findViewById(R.id.add_calls_title).performClick();
        assertTrue(screen(home) instanceof FragmentAddCalls);
        View form = screen(home).getView();

        String emailError = RuntimeEnvironment.getApplication().getString(R.string.email_error);
        // With every field empty, submit reports only the first failing field; each later check
        // fills one more field and expects the error to move to the next.
        assertEquals("please enter Dr name.", submit(form, R.id.doctor_name_layout));
        type(form, R.id.edit_doctor_name, "Dr. Nina Berg");
        assertEquals(emailError, submit(form, R.id.add_call_email_layout));
        // An address with nothing after the @ still fails the email check.
        type(form, R.id.add_call_email_edit_text, "nina.berg@");
        assertEquals(emailError, submit(form, R.id.add_call_email_layout));
        type(form, R.id.add_call_email_edit_text, "nina.berg@clinic.example");
        assertEquals("please enter phone number.", submit(form, R.id.add_call_phone_layout));
        type(form, R.id.add_call_phone_edit_text, "+33 1 40 00 99 99");
        assertEquals("please enter doctor speciality", submit(form, R.id.add_call_speciality_layout));
        // Seven calls are stored after login, the same seven the list paged through above.
        assertEquals(7, DatabaseManager.getInstance().getAllSalesPersonDt(0, 100).size());
        // sent calls holding every phone id from 100 to 1000, so a new call must draw another
        Dao<Salepersoncall, Integer> dao = DatabaseManager.getInstance().getHelper().getDbSalepersoncalls();
        List<Salepersoncall> sent = new ArrayList<>();
        // 901 rows, one for every phone id from 100 to 1000 inclusive, each marked as already
        // sent.
        for (int id = 100; id <= 1000; id++) {
            Salepersoncall old = new Salepersoncall();
            old.setPhoneId(String.valueOf(id));
            old.setCallDate("2024-01-01 09:00:00");
            old.setSucess("1");
            sent.add(old);
        }
        // createAll stores them in one batch, which keeps the 901 inserts quick.
        createAll(dao, sent);

        type(form, R.id.add_call_speciality_edit_text, "Dermatology");
        ((Spinner) form.findViewById(R.id.add_call_area_spinner_text)).setSelection(2);
        // Lets the spinner's selection callback run before submit reads the area; position 2 is
        // the one stored as "Riverside" below.
        idleFor(100);
        form.findViewById(R.id.btn_submit_calls).performClick();
        // getAllSalesPersonDt(0, 1) returns the first row of the newest-first order, which is the
        // call just submitted.
        Salepersoncall call = DatabaseManager.getInstance().getAllSalesPersonDt(0, 1).get(0);
        assertEquals("Dr. Nina Berg", call.getDoctorName());
        assertEquals("Riverside", call.getAreaName());
        // Exactly one row holds the new call's phone id, so it did not reuse any of the 901 ids.
        assertEquals(1, dao.queryForEq(Salepersoncall.MOBILE_ID, call.getPhoneId()).size());
        // Polls the main looper until the filter query for that value returns no rows; the
        // assertions below then expect the upload to have completed.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DatabaseManager.getInstance().getAllSalesPersonFilter("tok-demo-1").isEmpty();
            }
        });
        assertEquals("48", DatabaseManager.getInstance().getAllSalesPersonDt(0, 1).get(0).getSucess());
        // Index 7 is the eighth entry, right after the seven calls the account already held.
        JsonObject posted = StubServer.account(USER).getAsJsonObject("data").getAsJsonArray("salepersoncalls").get(7).getAsJsonObject();
        assertEquals("Dr. Nina Berg", posted.get("doctorName").getAsString());
        assertEquals("Riverside", posted.get("areaName").getAsString());

        assertTrue(screen(home) instanceof CallFragment);
        assertTrue(texts(row((RecyclerView) screen(home).getView().findViewById(R.id.fragment_calls_recycler), 0)).startsWith("Dr. Nina Berg\n"));
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps submit and returns the error the given field's layout shows. */
    private static String submit(View form, int layout) {
        form.findViewById(R.id.btn_submit_calls).performClick();
        CharSequence error = ((TextInputLayout) form.findViewById(layout)).getError();
        // Null when the layout shows no error, which would make the assertEquals above fail with a
        // null message.
        return error == null ? null : error.toString();
    }
}
