/*
 * Checks the targets, attendance and areas screens against what login stored, rebuilding each
 * list's expected rows from DatabaseManager and comparing them with the shown text. The targets
 * and attendance lists show a first page of five and ten rows. They stay at that size right after
 * scrolling to the end, and show the rest only after an idle of about two seconds. Fixture edits
 * go through StubServer.account before login, so the stored data already includes them. The last
 * test opens each screen three ways and checks that going back reaches the home tab.
 */
package com.torlavel;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.home.fragments.AreasFragment;
import com.torlavel.home.fragments.AttendanceFragment;
import com.torlavel.home.fragments.HomeTabFragment;
import com.torlavel.home.fragments.TargetFragment;
import com.torlavel.home.model.Area;
import com.torlavel.home.model.LocaleResouceStringAppKeyValue;
import com.torlavel.home.model.TargetDt;
import com.torlavel.home.model.TaskDt;
import com.torlavel.hrbapplication.R;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 9 (targets), 10 (attendance), 12 (areas), and the back key (17) on those screens. */
public class TargetsAttendanceAreasTest extends AppTestBase {

    @Test
    public void targetsShowPercentProgressAndMonthFiveAtATime() throws Exception {
        // a target whose quantity is not set yet shows 0%
        StubServer.account(USER).getAsJsonObject("data").getAsJsonArray("Targets").get(2).getAsJsonObject()
                .getAsJsonArray("target_dt").get(1).getAsJsonObject().addProperty("quantity", 0);
        HomeActivities home = login();
        home.changeHomeFragment(TargetFragment.getInstance());
        View view = screen(home).getView();
        // The title comes from the stored locale texts, not a fixed string.
        assertEquals(locale().getMainSecreenTargets(), home.getTitleBar().getTittleTextView().getText().toString());
        RecyclerView list = (RecyclerView) view.findViewById(R.id.target_recycler);
        List<TargetDt> stored = DatabaseManager.getInstance().getAllTargetDts(0, 100);
        // A first page of five.
        assertEquals(5, rows(list));
        scrollToEnd(list);
        // Still five straight after scrolling: the next page arrives only after a delay.
        assertEquals(5, rows(list));
        idleFor(2100);
        // After 2100 ms every stored target is shown.
        assertEquals(stored.size(), rows(list));
        for (int i = 0; i < stored.size(); i++) {
            TargetDt target = stored.get(i);
            // Integer percent of achieved over quantity, and 0 when quantity is 0; for example 3
            // of 8 gives 300 / 8 = 37 after truncation.
            int percent = target.getQuantity() == 0 ? 0 : target.getAchievedQty() * 100 / target.getQuantity();
            View row = row(list, i);
            // Row text is name, percent, then month name and year.
            assertEquals(target.getTargetName() + "\n" + percent + "%\n" + target.getTargetMonthName() + " "
                    + target.getTargetYear() + "\n", texts(row));
            // The progress bar holds the same percent as the text.
            assertEquals(percent, ((ProgressBar) row.findViewById(R.id.custom_target_percentage)).getProgress());
        }
    }

    @Test
    public void attendanceSummarySumsHoursPerDateNewestFirstTenAtATime() throws Exception {
        // one more record on a date that already has one, so the summary must add them up
        addRecordOn("2024-05-16", 1099, 1.25);
        HomeActivities home = login();
        home.changeHomeFragment(AttendanceFragment.getInstance());
        View view = screen(home).getView();
        TabLayout tabs = (TabLayout) view.findViewById(R.id.htab_tabs_attendence);
        // Both tab labels and the title are read from the locale texts.
        assertEquals(locale().getAttendenceSummary(), tabs.getTabAt(0).getText().toString());
        assertEquals(locale().getAttendenceAllRecords(), tabs.getTabAt(1).getText().toString());
        assertEquals(locale().getMainScreenAttendence(), home.getTitleBar().getTittleTextView().getText().toString());

        // Reverse order puts the newest date first, since the dates are ISO strings, as
        // LocalDate.parse below requires, and sort as text in date order.
        TreeMap<String, Double> hours = new TreeMap<>(Collections.<String>reverseOrder());
        for (TaskDt dt : DatabaseManager.getInstance().getAllTaskDtList()) {
            Double sum = hours.get(dt.getWorkStartDate());
            // Sums hours per work date, starting a date's first record from 0.
            hours.put(dt.getWorkStartDate(), (sum == null ? 0 : sum) + dt.getwHours());
        }
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_suumary_attendance);
        assertEquals(10, rows(list));
        scrollToEnd(list);
        assertEquals(10, rows(list));
        idleFor(2100);
        // One row per distinct date once all pages have loaded.
        assertEquals(hours.size(), rows(list));
        List<String> shown = new ArrayList<>();
        for (String date : hours.keySet()) {
            // Rows are read in the map's order, so the n-th row must be the n-th newest date.
            shown.add(texts(row(list, shown.size())));
            // Row text is the date and the summed hours in Double's string form.
            assertEquals(date + "\n" + hours.get(date) + "\n", shown.get(shown.size() - 1));
        }
        // 7.5 hours in the fixture and 1.25 added above
        assertTrue(shown.contains("2024-05-16\n8.75\n"));
    }

    @Test
    public void attendanceAllRecordsSkipsNotReachedTenAtATime() throws Exception {
        HomeActivities home = login();
        home.changeHomeFragment(AttendanceFragment.getInstance());
        View view = screen(home).getView();
        ((TabLayout) view.findViewById(R.id.htab_tabs_attendence)).getTabAt(1).select();
        idleFor(500);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.all_attendance_recycler);
        List<String> expected = new ArrayList<>();
        for (TaskDt dt : DatabaseManager.getInstance().getAllTaskDtList()) {
            // Records whose check-out reads Not reached are left out of this list.
            if (!"Not reached".equals(dt.getCheckout())) {
                String date = dt.getWorkStartDate();
                // Row text: weekday in the default locale, date, check-in, check-out and address.
                expected.add(LocalDate.parse(date).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault())
                        + "\n" + date + "\n" + dt.getCheckin() + "\n" + dt.getCheckout() + "\n" + dt.getAddress() + "\n");
            }
        }
        // More than ten records, so paging is exercised.
        assertTrue(expected.size() > 10);
        assertEquals(10, rows(list));
        scrollToEnd(list);
        assertEquals(10, rows(list));
        idleFor(2100);
        assertEquals(expected.size(), rows(list));
        List<String> shown = new ArrayList<>();
        // A start above any year-first date, so the first row passes the order check.
        String previousDate = "9999";
        for (int i = 0; i < expected.size(); i++) {
            String row = texts(row(list, i));
            String date = row.split("\n")[1];
            // Dates must not increase down the list, putting the newest first.
            assertTrue(date.compareTo(previousDate) <= 0);
            previousDate = date;
            shown.add(row);
        }
        // The order among rows of the same date is not fixed, so the contents are compared after
        // sorting both.
        Collections.sort(expected);
        Collections.sort(shown);
        assertEquals(expected, shown);
    }

    @Test
    public void areasListTheStoredAreaNames() throws Exception {
        HomeActivities home = login();
        home.changeHomeFragment(AreasFragment.getInstance());
        View view = screen(home).getView();
        assertEquals(locale().getMainSecreenAreas(), home.getTitleBar().getTittleTextView().getText().toString());
        StringBuilder expected = new StringBuilder();
        for (Area area : DatabaseManager.getInstance().getAllAreas()) {
            expected.append(area.getAreaName()).append('\n');
        }
        // Guards against passing on an empty area table.
        assertFalse(expected.length() == 0);
        assertEquals(expected.toString(), texts((ListView) view.findViewById(R.id.areas_list)));
    }

    @Test
    public void backKeyAndTitleBackLeadToTheHomeTab() throws Exception {
        // Robolectric's window is not in touch mode, as with a keyboard: the screen's root keeps the focus
        HomeActivities home = login();
        // Passes 0 and 1 go back with the back key, pass 2 with the title bar's back button.
        for (int pass = 0; pass < 3; pass++) {
            for (Fragment screen : new Fragment[]{TargetFragment.getInstance(), AttendanceFragment.getInstance(), AreasFragment.getInstance()}) {
                // pass 1 opens the screen as the home grid does, the others as the side menu does
                if (pass == 1) {
                    home.changeChildFragmentFragment(screen);
                } else {
                    home.changeHomeFragment(screen);
                }
                assertSame(screen, screen(home));
                if (pass < 2) {
                    pressBack(home);
                } else {
                    home.getTitleBar().getBackBtn().performClick();
                }
                // The message names the pass and the screen that failed.
                assertTrue(pass + " " + screen.getClass().getSimpleName(), screen(home) instanceof HomeTabFragment);
                // Going back must reach the home tab, not finish the activity.
                assertFalse(home.isFinishing());
            }
        }
    }

    private static LocaleResouceStringAppKeyValue locale() {
        return LocalStore.getInstance().getLocaleLangauage();
    }

    /** Drags the list to its end, as a finger would. */
    private static void scrollToEnd(RecyclerView list) {
        // 100000 pixels is more than these lists' height, so the drag lands at the end.
        list.scrollBy(0, 100000);
        // A short idle so the scroll listener runs.
        idleFor(10);
    }

    /** Adds to the server's data a copy of the record worked on this date, with other hours. */
    private static void addRecordOn(String date, int id, double hours) {
        // Searches every task's records and copies the first one worked on the given date.
        for (JsonElement task : StubServer.account(USER).getAsJsonObject("data").getAsJsonArray("Tasks")) {
            JsonArray records = task.getAsJsonObject().getAsJsonArray("task_dt");
            for (JsonElement record : records) {
                if (date.equals(record.getAsJsonObject().get("workStartDate").getAsString())) {
                    // A deep copy, so setting the id and hours leaves the original record as it
                    // was.
                    JsonObject copy = record.getAsJsonObject().deepCopy();
                    // A fresh task_dtId so the copy is stored alongside the original, which the
                    // summed hours depend on.
                    copy.addProperty("task_dtId", id);
                    copy.addProperty("wHours", hours);
                    records.add(copy);
                    return;
                }
            }
        }
        // No record in the fixture has that date, so the test cannot set up its case.
        throw new AssertionError(date);
    }
}
