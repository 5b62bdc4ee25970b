/*
 * Exercises the settings screen, opened through changeHomeFragment. It saves a language, opens the
 * sale-order page in a browser, and refreshes all data from the stub server, including when the
 * server is down. The last test walks the back key through the calls, samples and settings screens
 * and checks which fragment each returns to. settings() reopens the settings screen each time and
 * hands back its root view for the clicks.
 */
package com.torlavel;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.home.fragments.CallFragment;
import com.torlavel.home.fragments.HomeTabFragment;
import com.torlavel.home.fragments.SampleFragment;
import com.torlavel.home.fragments.SettingsFragment;
import com.torlavel.hrbapplication.R;
import com.torlavel.prefrence.HrbPrefrences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13, settings; and job 17, the back key on the calls, samples and settings screens. */
public class SettingsTest extends AppTestBase {

    @Test
    public void savingALanguageRelabelsTheScreenAndTitleAndKeepsItsId() throws Exception {
        HomeActivities home = login();
        View screen = settings(home);
        // Before any change the screen is labelled in the default English texts.
        assertEquals("Change Language", label(screen, R.id.setting_title));
        ((Spinner) screen.findViewById(R.id.language_drop_down)).setSelection(1);
        idleFor(100);
        screen.findViewById(R.id.setting_save_changes).performClick();
        // Saving relabels the screen already shown and the title bar without reopening them.
        assertEquals("Changer de langue", label(screen, R.id.setting_title));
        assertEquals("Enregistrer", label(screen, R.id.setting_save_changes));
        assertEquals("Paramètres", home.getTitleBar().getTittleTextView().getText().toString());
        // Position 1 is saved as id 2, so the preference holds the language record's id, not the
        // spinner position.
        assertEquals(2, HrbPrefrences.getInstance(RuntimeEnvironment.getApplication()).getLangIdPreference());
    }

    @Test
    public void saleOrderOpensTheBrowser() throws Exception {
        HomeActivities home = login();
        settings(home).findViewById(R.id.setting_sale_order).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        // The sale-order button sends a view intent for the portal's login page rather than
        // opening a screen in the app.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.sales-portal.example/Account/SaleLogin", browser.getDataString());
    }

    @Test
    public void refreshReplacesTheDataWithTheServersAndReopensHomeAndKeepsItWhenTheServerIsDown() throws Exception {
        final HomeActivities home = login();
        // The server's copy is changed before the refresh, with one call fewer and a stock of 99
        // on the first sample's first detail. This lets the refreshed data be told apart from what
        // login stored.
        JsonObject data = StubServer.account(USER).getAsJsonObject("data");
        JsonArray calls = data.getAsJsonArray("salepersoncalls");
        calls.remove(calls.size() - 1);
        data.getAsJsonArray("Samples").get(0).getAsJsonObject().getAsJsonArray("sample_dt").get(0)
                .getAsJsonObject().addProperty("quantityInHand", 99);
        settings(home).findViewById(R.id.setting_refresh).performClick();
        // A one-element array lets the anonymous Callable hand the started intent out, since Java
        // captures only effectively final locals.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (started[0] = shadowOf(home).getNextStartedActivity()) != null;
            }
        });
        assertEquals(HomeActivities.class.getName(), started[0].getComponent().getClassName());
        DatabaseManager db = DatabaseManager.getInstance();
        // The 7 calls stored at login minus the removed one, and the new stock for detail 301,
        // show the local data was replaced by the server's.
        assertEquals(6, db.getAllSalesPersonDt(0, 100).size());
        assertEquals(99, (int) db.getAllSamplesDtSampleName(301).get(0).getQuantityInHand());
        // The stored token survives the refresh.
        assertEquals("tok-demo-1", db.getAllTokens().getAuthtokenKey());

        StubServer.stop();
        // Toasts are reset so the wait below only sees one raised by this refresh.
        ShadowToast.reset();
        settings(home).findViewById(R.id.setting_refresh).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // With the server down no activity starts and the earlier data stays, still 6 calls.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(6, db.getAllSalesPersonDt(0, 100).size());
    }

    @Test
    public void backKeyGoesWhereEachScreenSays() throws Exception {
        HomeActivities home = login();
        home.changeHomeFragment(CallFragment.getInstance());
        // Opens the add-call screen from the calls list.
        screen(home).getView().findViewById(R.id.add_calls_title).performClick();
        // Back from add-call returns to the calls list, and back again reaches the home tab.
        assertTrue(pressBack(home) instanceof CallFragment);
        assertTrue(pressBack(home) instanceof HomeTabFragment);

        // The assign and request forms both return to the samples list, which then returns to the
        // home tab.
        row(SamplesTest.samples(home), 0).findViewById(R.id.custom_sample_add).performClick();
        assertTrue(pressBack(home) instanceof SampleFragment);
        screen(home).getView().findViewById(R.id.request_sample_title).performClick();
        assertTrue(pressBack(home) instanceof SampleFragment);
        assertTrue(pressBack(home) instanceof HomeTabFragment);

        settings(home);
        // Settings goes straight back to the home tab.
        assertTrue(pressBack(home) instanceof HomeTabFragment);
    }

    private static View settings(HomeActivities home) {
        home.changeHomeFragment(SettingsFragment.getInstance());
        return screen(home).getView();
    }

    private static String label(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
