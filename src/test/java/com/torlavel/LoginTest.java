/*
 * Checks the app's start and login against the stub server. Launching shows the login screen over
 * an empty database. A good login fills each stored collection from the account's reply and opens
 * home. Bad input or a stopped server shows a snackbar message and stores no token. Tests that
 * change the reply do so through StubServer.account before calling login, so the edit is what the
 * app receives, and messageFor drives one fresh login activity per attempt.
 */
package com.torlavel;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.hrbapplication.HrbApplication;
import com.torlavel.hrbapplication.R;
import com.torlavel.registration.ActivityLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the start, and logging in. */
public class LoginTest extends AppTestBase {

    @Test
    public void startOpensTheDatabaseAndShowsTheLoginScreen() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof HrbApplication);
        // An empty language table shows the database is open but nothing has been stored before
        // the first login.
        assertTrue(DatabaseManager.getInstance().getAllLanguage().isEmpty());
        assertTrue(login.findViewById(R.id.login_user).isShown());
    }

    @Test
    public void loginStoresEveryCollectionOfTheReplyAndOpensHome() throws Exception {
        login();
        DatabaseManager db = DatabaseManager.getInstance();
        assertEquals(USER, db.getAllSalePersons().getUserName());
        assertEquals("tok-demo-1", db.getAllTokens().getAuthtokenKey());
        assertEquals(2, db.getAllLanguage().size());
        // Each expected count is the size of that collection in the stub account's fixture.
        assertEquals(13, db.getAllTasksRecord().size());
        assertEquals(22, db.getAllTaskDtList().size());
        assertEquals(4, db.getAllAreas().size());
        assertEquals(7, db.getAllTargetDts(0, 100).size());
        assertEquals(12, db.getAllSamplesDts().size());
        assertEquals(7, db.getAllSalesPersonDt(0, 100).size());
        assertEquals(4, db.getDoctorList().size());
        assertEquals(6, db.getEmployeefinalcommisions().size());
    }

    @Test
    public void aTaskTargetAndSampleSentWithoutDetailsAreStoredWithoutThem() throws Exception {
        JsonObject data = StubServer.account(USER).getAsJsonObject("data");
        // Removing the detail arrays from one task, target and sample drops the stored details
        // from 22 to 21, 7 to 4 and 12 to 8, so they held 1, 3 and 4 details. The task count stays
        // 13 because the parent task is still stored.
        data.getAsJsonArray("Tasks").get(1).getAsJsonObject().remove("task_dt");
        data.getAsJsonArray("Targets").get(0).getAsJsonObject().remove("target_dt");
        data.getAsJsonArray("Samples").get(2).getAsJsonObject().remove("sample_dt");
        login();
        DatabaseManager db = DatabaseManager.getInstance();
        assertEquals(13, db.getAllTasksRecord().size());
        assertEquals(21, db.getAllTaskDtList().size());
        assertEquals(4, db.getAllTargetDts(0, 100).size());
        assertEquals(8, db.getAllSamplesDts().size());
    }

    @Test
    public void loggingInAgainKeepsTheLocaleTexts() throws Exception {
        login();
        // The second login runs over a database the first one already filled, and the title must
        // still come from the locale texts.
        HomeActivities home = login();
        assertEquals("Home", home.getTitleBar().getTittleTextView().getText().toString());
    }

    @Test
    public void loginMistakesAreShownAndNothingIsStored() throws Exception {
        assertEquals("Enter Username", messageFor("", PASSWORD));
        // The empty-password message comes from a string resource, so it is compared through
        // getString rather than a literal.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_password), messageFor(USER, ""));
        assertEquals("please enter correct username and password", messageFor(USER, "wrong"));
        // With the server stopped the request cannot connect, which must give the no-connection
        // message rather than the bad-credentials one.
        StubServer.stop();
        assertEquals("No Connection. Please verify your internet connection.", messageFor(USER, PASSWORD));
        // None of the four failed attempts may leave a token behind.
        assertNull(DatabaseManager.getInstance().getAllTokens());
    }

    /** Submits the login form and returns the message its snackbar shows. */
    private String messageFor(String user, String password) throws Exception {
        // A fresh activity per call, so one attempt's snackbar is never read as the next one's.
        final ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.login_email_view)).setText(user);
        ((EditText) login.findViewById(R.id.login_passwordEditView)).setText(password);
        login.findViewById(R.id.login_user).performClick();
        final View snackbarText = login.getWindow().getDecorView();
        // The snackbar's text view is polled for under the decor view, since it may appear only
        // after the click has returned.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return snackbarText.findViewById(android.support.design.R.id.snackbar_text) != null;
            }
        });
        // A failed login must not start any activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        return ((android.widget.TextView) snackbarText.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }
}
