/*
 * Exercises the home screen that login opens: the grid and list pages with their radio buttons,
 * the side menu, logging out online and offline, the back key, and the low-memory dialog. TITLES,
 * ICONS and SCREENS are parallel lists indexed by entry, so entry i in the grid, the list and the
 * side menu must show TITLES[i] with ICONS[i] and open SCREENS[i]. Menu items are found by walking
 * the window's view tree, and stored data is measured by counting rows across every table in the
 * database.
 */
package com.torlavel;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.home.fragments.AreasFragment;
import com.torlavel.home.fragments.AttendanceFragment;
import com.torlavel.home.fragments.CallFragment;
import com.torlavel.home.fragments.DashboardFragment;
import com.torlavel.home.fragments.HomeTabFragment;
import com.torlavel.home.fragments.SampleFragment;
import com.torlavel.home.fragments.SettingsFragment;
import com.torlavel.home.fragments.TargetFragment;
import com.torlavel.home.fragments.TaskFragment;
import com.torlavel.hrbapplication.R;
import com.torlavel.registration.ActivityLogin;
import com.torlavel.residemenu.ResideMenuItem;
import com.torlavel.synchronize.UploadDbRecordServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 (home), 4 (side menu), 14 (log out) and 17 (back key on the home screens). */
public class HomeTest extends AppTestBase {

    private static final List<String> TITLES = Arrays.asList(
            "Dashboard", "Tasks", "Calls", "Targets", "Attendance", "Samples", "Areas", "Settings");
    /**
     * Compared by the resource id each ImageView's drawable was loaded from, not by pixels.
     */
    private static final List<Integer> ICONS = Arrays.asList(R.drawable.menu_dashboard, R.drawable.menu_task,
            R.drawable.menu_sample, R.drawable.menu_target, R.drawable.menu_attendance, R.drawable.menu_leads,
            R.drawable.area_ico, R.drawable.setting_ico);
    /**
     * Matched against the class of the fragment in the main frame after each tap or menu click.
     */
    private static final List<Class<?>> SCREENS = Arrays.<Class<?>>asList(DashboardFragment.class, TaskFragment.class,
            CallFragment.class, TargetFragment.class, AttendanceFragment.class, SampleFragment.class,
            AreasFragment.class, SettingsFragment.class);

    @Test
    public void homeShowsTitleAndGridAndListKeptInStepWithTheRadioButtons() throws Exception {
        HomeActivities home = login();
        assertTrue(screen(home) instanceof HomeTabFragment);
        assertEquals("Home", home.getTitleBar().getTittleTextView().getText().toString());
        // AppTestBase reports 2048 MiB available before each test, so the low-memory dialog must
        // stay closed.
        assertFalse(ramDialogShown());
        RadioButton grid = (RadioButton) home.findViewById(R.id.munu_grid);
        RadioButton list = (RadioButton) home.findViewById(R.id.menu_list);
        assertEquals("Grid View", grid.getText().toString());
        assertEquals("List View", list.getText().toString());
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // The grid is pager page 0 and the list is page 1; the grid button starts out checked.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(grid.isChecked());

        RecyclerView gridView = (RecyclerView) home.findViewById(R.id.grid_home_recycler);
        assertEquals(TITLES, cellTexts(gridView, R.id.custom_grid_text));
        assertEquals(ICONS, cellIcons(gridView, R.id.custom_grid_image));

        // The radio button drives the pager; the idleFor(500) lets the page change settle before
        // the list is read.
        list.performClick();
        idleFor(500);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView listView = (RecyclerView) home.findViewById(R.id.list_home_recycler);
        assertEquals(TITLES, cellTexts(listView, R.id.custom_list_text));
        assertEquals(ICONS, cellIcons(listView, R.id.custom_list_image));

        // The opposite direction: moving the pager in code must update which radio button is
        // checked.
        pager.setCurrentItem(0);
        idleFor(500);
        assertTrue(grid.isChecked());
        assertFalse(list.isChecked());
        pager.setCurrentItem(1);
        idleFor(500);
        assertTrue(list.isChecked());
        grid.performClick();
        idleFor(500);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void eachGridAndListEntryOpensItsScreenAndBackReturnsHome() throws Exception {
        HomeActivities home = login();
        // Page 0 taps the grid and page 1 taps the list. On page 1, List View is clicked before
        // every tap, so each tap lands on the list whichever page the home tab shows after back.
        for (int page = 0; page < 2; page++) {
            for (int i = 0; i < SCREENS.size(); i++) {
                if (page == 1) {
                    home.findViewById(R.id.menu_list).performClick();
                    idleFor(500);
                }
                int id = page == 0 ? R.id.grid_home_recycler : R.id.list_home_recycler;
                tapRow((RecyclerView) home.findViewById(id), i);
                assertEquals("page " + page + " entry " + i, SCREENS.get(i), screen(home).getClass());
                // Returning from an entry screen must restore the home tab and its title, and must
                // not finish the activity, as the check after the loop confirms.
                home.onBackPressed();
                assertTrue(screen(home) instanceof HomeTabFragment);
                assertEquals("Home", home.getTitleBar().getTittleTextView().getText().toString());
            }
        }
        assertFalse(home.isFinishing());
    }

    /**
     * A fixed screen size and density, with native graphics, so the content view's matrix and the
     * menu items' screen positions are actually computed.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sideMenuShowsNineItemsClearOfTheContentAndEachOpensItsScreen() throws Exception {
        HomeActivities home = login();
        // While the menu is closed, no item is shown.
        assertTrue(menuItems(home).isEmpty());
        for (int i = 0; i < SCREENS.size(); i++) {
            home.getTitleBar().getMenubtn().performClick();
            idleFor(10);
            List<ResideMenuItem> items = menuItems(home);
            // Nine items: the eight screens in SCREENS order plus log out at index 8, which the
            // log-out tests click.
            assertEquals(9, items.size());
            float contentRight = contentRightOnScreen(home);
            for (ResideMenuItem item : items) {
                int[] location = new int[2];
                item.getLocationOnScreen(location);
                // Every item's left edge must lie right of the shrunk content's right edge, so the
                // open menu never overlaps the content.
                assertTrue(contentRight + " < " + location[0], contentRight < location[0]);
            }
            items.get(i).performClick();
            assertEquals("menu item " + i, SCREENS.get(i), screen(home).getClass());
            // Choosing an item also closes the menu.
            assertTrue(menuItems(home).isEmpty());
        }
    }

    @Test
    public void logOutOnlineErasesEverythingStopsTheUploadAndShowsLogin() throws Exception {
        HomeActivities home = login();
        // Login leaves stored rows, so the count falling to 0 below shows that logging out erased
        // them.
        assertTrue(rowCount() > 0);
        home.getTitleBar().getMenubtn().performClick();
        menuItems(home).get(8).performClick();
        idleFor(100);
        assertEquals(0, rowCount());
        Application app = RuntimeEnvironment.getApplication();
        // Logging out must stop the upload service and open the login screen.
        assertEquals(UploadDbRecordServer.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(ActivityLogin.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void logOutOfflineWarnsAndKeepsTheData() throws Exception {
        HomeActivities home = login();
        long rows = rowCount();
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, getActiveNetworkInfo returns null, which
        // NetworkUtil.getConnectivityStatus treats as not connected.
        shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        home.getTitleBar().getMenubtn().performClick();
        menuItems(home).get(8).performClick();
        idleFor(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet Connection Not Available", shadowOf(dialog).getMessage().toString());
        // Offline, the row count stays the same, no activity starts and home keeps running.
        assertEquals(rows, rowCount());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backKeyOnTheHomeTabFinishesAndSoDoesBackAfterAMenuScreen() throws Exception {
        HomeActivities home = login();
        // The home tab's view holds focus, so the key events from pressBack reach it.
        assertTrue(screen(home).getView().isFocused());
        // Sends real key down and up events rather than calling onBackPressed, so the key handling
        // of the focused view is what gets tested.
        pressBack(home);
        assertTrue(home.isFinishing());

        // A side-menu screen replaces the home tab without a back stack entry: back finishes.
        HomeActivities again = Robolectric.buildActivity(HomeActivities.class).setup().get();
        // A home activity built without the login intent; back from a menu screen must still
        // finish it.
        again.getTitleBar().getMenubtn().performClick();
        menuItems(again).get(0).performClick();
        assertTrue(screen(again) instanceof DashboardFragment);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void ramDialogShowsAtOrBelow230MiBAndItsOkFinishes() throws Exception {
        // 231 << 20 is 242,221,056 bytes, one MiB above the limit, so no dialog; 230 << 20 is
        // 241,172,480 bytes and must show it, which makes the limit inclusive.
        setAvailMem(231L << 20);
        login();
        assertFalse(ramDialogShown());

        setAvailMem(230L << 20);
        HomeActivities home = Robolectric.buildActivity(HomeActivities.class).setup().get();
        assertTrue(ramDialogShown());
        assertFalse(home.isFinishing());
        // Pressing OK on the dialog must finish the activity, but only after the main looper runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertTrue(home.isFinishing());
    }

    private static boolean ramDialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // True only for a showing dialog with exactly this message; a null message becomes "null"
        // and never matches.
        return dialog != null && dialog.isShowing()
                && "Your RAM Memory is full now ... Please Clean Your RAM.".equals(String.valueOf(shadowOf(dialog).getMessage()));
    }


    /**
     * Scrolls first because a position off screen has no bound holder, and
     * findViewHolderForAdapterPosition would then return null.
     */
    private static View cell(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        idleFor(10);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> cellTexts(RecyclerView recyclerView, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) cell(recyclerView, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static List<Integer> cellIcons(RecyclerView recyclerView, int imageId) {
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            ImageView image = (ImageView) cell(recyclerView, i).findViewById(imageId);
            icons.add(shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        return icons;
    }

    /** The side menu's items now shown. */
    private static List<ResideMenuItem> menuItems(HomeActivities home) {
        List<ResideMenuItem> items = new ArrayList<>();
        collectItems(home.getWindow().getDecorView(), items);
        return items;
    }

    /** Right edge of the shrunk (and tilted) content, on screen. */
    private static float contentRightOnScreen(HomeActivities home) {
        View content = home.findViewById(android.R.id.content);
        // The top-right and bottom-right corners as x,y pairs, mapped through the content's scale
        // and rotation. The tilt can push either corner further right, so the larger x is used:
        // mapped x values of 620 and 580 give 620.
        float[] corners = {content.getWidth(), 0, content.getWidth(), content.getHeight()};
        content.getMatrix().mapPoints(corners);
        int[] parent = new int[2];
        ((View) content.getParent()).getLocationOnScreen(parent);
        // Mapped points are relative to the content's own frame, so the parent's screen x and the
        // content's left offset are added.
        return parent[0] + content.getLeft() + Math.max(corners[0], corners[2]);
    }

    private static void collectItems(View view, List<ResideMenuItem> items) {
        // A shown item is collected without looking inside it; a hidden one, like any other view
        // group, is searched child by child.
        if (view instanceof ResideMenuItem && view.isShown()) {
            items.add((ResideMenuItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectItems(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }

    /** Rows in all the app's tables. */
    private static long rowCount() {
        long rows = 0;
        android.database.sqlite.SQLiteDatabase db = DatabaseManager.getInstance().getHelper().getReadableDatabase();
        // Leaves out Android's locale table and SQLite's autoincrement bookkeeping, so only the
        // app's own tables are counted.
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
        while (tables.moveToNext()) {
            // Table names are back-quoted, so a name that clashes with an SQL keyword still works
            // in the query.
            Cursor count = db.rawQuery("SELECT COUNT(*) FROM `" + tables.getString(0) + "`", null);
            count.moveToFirst();
            rows += count.getLong(0);
            count.close();
        }
        tables.close();
        return rows;
    }
}
