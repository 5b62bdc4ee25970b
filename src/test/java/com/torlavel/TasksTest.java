/*
 * Robolectric tests of the task screens. Each test logs in through AppTestBase, opens TaskFragment
 * with changeHomeFragment and drives the screens by tapping rows and buttons: the task list, then
 * FragmentTaskDetail, then FragmentCheckout. It then checks the views, the local DatabaseManager
 * tables and the StubServer's in-memory account. openTasks, checkOutOf and submit are meant to be
 * chained: checkOutOf ends on the check-out fragment that submit fills in and sends. The task ids
 * and row positions, such as task 128 at active row 2, come from the fixture data both the app and
 * StubServer start from.
 */
package com.torlavel;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.home.fragments.DashboardFragment;
import com.torlavel.home.fragments.HomeTabFragment;
import com.torlavel.home.fragments.TaskFragment;
import com.torlavel.home.model.TaskDt;
import com.torlavel.home.model.UploadTask;
import com.torlavel.home.tasks.FragmentCheckout;
import com.torlavel.home.tasks.FragmentTaskDetail;
import com.torlavel.hrbapplication.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: the task tabs, a task's detail and its check-out; and the back key on these screens (17). */
public class TasksTest extends AppTestBase {

    @Test
    public void taskTabsListActiveTasksByFourAndAllTasksByStatus() throws Exception {
        HomeActivities home = login();
        View screen = openTasks(home);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.htab_tabs_task);
        assertEquals("Active Tasks", tabs.getTabAt(0).getText().toString());
        assertEquals("All Tasks", tabs.getTabAt(1).getText().toString());
        RecyclerView active = (RecyclerView) screen.findViewById(R.id.active_Task_recycler);
        // The adapter is only set once the tasks have loaded, which happens after the screen
        // opens, so idling 500 ms is needed before counting rows.
        assertNull(active.getAdapter());
        idleFor(500);
        assertEquals(4, active.getAdapter().getItemCount());
        assertTrue(texts(row(active, 0)).startsWith("Training session for nurses\n"));
        // Taking the holder of the last of the four loaded rows, then idling, brings in more
        // tasks: the list grows from 4 to 7 rows.
        holder(active, 3);
        idleFor(2000);
        assertEquals(7, rows(active));
        assertTrue(texts(row(active, 6)).startsWith("Cardiology ward introduction\n"));

        tabs.getTabAt(1).select();
        RecyclerView all = (RecyclerView) screen.findViewById(R.id.all_task_recycler);
        // All Tasks starts with 10 rows and grows to 13 the same way once row 9, its last, is
        // taken; the row texts end with the status line.
        assertEquals(10, all.getAdapter().getItemCount());
        assertTrue(texts(row(all, 5)).endsWith("Completed\n"));
        assertTrue(texts(row(all, 6)).endsWith("In Process\n"));
        holder(all, 9);
        idleFor(2000);
        assertEquals(13, rows(all));
        assertTrue(texts(row(all, 12)).endsWith("Not Started\n"));

        // the status button's colour and the image follow each row's status
        assertStatus(holder(all, 0).itemView, R.id.custom_all_task_status_btn, R.id.custom_all_task_status_image, R.color.completed_color, R.drawable.task_doc_complete);
        assertStatus(holder(all, 6).itemView, R.id.custom_all_task_status_btn, R.id.custom_all_task_status_image, R.color.progress_color, R.drawable.task_doc_inprocess);
        assertStatus(holder(all, 10).itemView, R.id.custom_all_task_status_btn, R.id.custom_all_task_status_image, R.color.not_started_color, R.drawable.task_doc_cancel);
        // The active list uses its own status view ids, so assertStatus is given the ids of each
        // list.
        assertStatus(holder(active, 0).itemView, R.id.custom_task_status_btn, R.id.custom_task_status_image, R.color.not_started_color, R.drawable.task_doc_cancel);
        assertStatus(holder(active, 2).itemView, R.id.custom_task_status_btn, R.id.custom_task_status_image, R.color.progress_color, R.drawable.task_doc_inprocess);
    }

    @Test
    public void checkOutClosesTheTappedTasksOpenRowAndUploadsIt() throws Exception {
        HomeActivities home = login();
        // Active row 2 is task 128 in the fixture; spinner position 2 is the status stored as
        // "Completed", as the assertion below shows.
        FragmentCheckout checkout = checkOutOf(home, 2, 128);
        submit(checkout, 2, "Order placed");

        assertTrue(screen(home) instanceof TaskFragment);
        DatabaseManager db = DatabaseManager.getInstance();
        List<TaskDt> rows = db.getDBTaskDetails(128);
        // Row 0 is the row that was still open ("Not reached") before the check-out. Row 1 already
        // had 11:30:00 and must keep it, and task 7's open row must stay untouched.
        TaskDt closed = rows.get(0);
        assertEquals("Order placed", closed.getRemarks());
        assertTrue(closed.getCheckout().matches("\\d\\d:\\d\\d:\\d\\d"));
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        // The expected working hours run from the row's 09:00:00 check-in to the new check-out
        // time. For example, a check-out at 11:45:00 gives 2.75. The 0.011 tolerance allows for
        // the stored value being rounded to two decimals, which the next assertion checks: 2.75 *
        // 100 = 275 is a whole number.
        double hours = (time.parse(closed.getCheckout()).getTime() - time.parse("09:00:00").getTime()) / 3600000d;
        assertEquals(hours, closed.getwHours(), 0.011);
        assertEquals(Math.round(closed.getwHours() * 100), closed.getwHours() * 100, 1e-6);
        assertEquals("11:30:00", rows.get(1).getCheckout());
        assertEquals("Not reached", db.getDBTaskDetails(7).get(0).getCheckout());
        assertEquals("Completed", db.getDBTask(128).get(0).getStatus());

        // The upload runs in the background; the test waits until the upload queue is empty before
        // reading what the server recorded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DatabaseManager.getInstance().getAllUploadTasks().isEmpty();
            }
        });
        JsonObject task = serverTask(128);
        assertEquals("Completed", task.get("status").getAsString());
        // On the server the same open row sits at index 2 of task_dt, so the local row 0 is
        // compared with server row 2.
        JsonObject serverRow = task.getAsJsonArray("task_dt").get(2).getAsJsonObject();
        assertEquals(closed.getCheckout(), serverRow.get("checkout").getAsString());
        assertEquals("Order placed", serverRow.get("remarks").getAsString());
    }

    @Test
    public void checkOutOfflineKeepsOnlyThatTasksUploadRowQueuedUnderAFreeMobileId() throws Exception {
        HomeActivities home = login();
        // sent rows of other tasks holding every mobile id from 100 to 1000
        Dao<UploadTask, Integer> dao = DatabaseManager.getInstance().getHelper().getDbUploadTasks();
        List<UploadTask> sent = new ArrayList<>();
        for (int id = 100; id <= 1000; id++) {
            UploadTask old = new UploadTask();
            old.setTaskMfId(10000 + id);
            old.setMobileId(id);
            old.setSuccess(1);
            sent.add(old);
        }
        createAll(dao, sent);
        FragmentCheckout checkout = checkOutOf(home, 0, 200);
        // The server is stopped only after the check-out screen is reached, so login and the task
        // lists still load normally.
        StubServer.stop();
        submit(checkout, 0, "Started");
        // Idle, a real sleep, then idle again: this lets the background upload fail against the
        // stopped server and its result be handled on the main looper before the queue is read.
        idleFor(1000);
        Thread.sleep(500);
        idleFor(100);
        List<UploadTask> queued = DatabaseManager.getInstance().getAllUploadTasks();
        // getAllUploadTasks lists just the new row, although the table also holds the 901 sent
        // rows.
        assertEquals(1, queued.size());
        UploadTask checkedOut = queued.get(0);
        assertEquals(200, (int) checkedOut.getTaskMfId());
        assertEquals("In Process", checkedOut.getStatus());
        assertEquals("Started", checkedOut.getRemarks());
        // The new row's mobile id is held by no other row in the table, so none of the taken ids
        // 100 to 1000 was reused.
        assertEquals(1, dao.queryForEq(UploadTask.MOBILE_ID, checkedOut.getMobileId()).size());
    }

    @Test
    public void backKeyLeavesEachScreenForWhereItsCodeSays() throws Exception {
        HomeActivities home = login();
        home.changeHomeFragment(DashboardFragment.getInstance());
        screen(home);
        // From the dashboard, and below from the task list, back returns to HomeTabFragment.
        pressBack(home);
        assertTrue(screen(home) instanceof HomeTabFragment);
        openTasks(home);
        pressBack(home);
        assertTrue(screen(home) instanceof HomeTabFragment);
        checkOutOf(home, 1, 130);
        // From check-out, back skips the detail screen and lands on the task list.
        pressBack(home);
        assertTrue(screen(home) instanceof TaskFragment);
        // The list reloads after coming back, so the test idles before tapping a row again.
        idleFor(500);
        tapRow((RecyclerView) screen(home).getView().findViewById(R.id.active_Task_recycler), 1);
        assertTrue(screen(home) instanceof FragmentTaskDetail);
        pressBack(home);
        assertTrue(screen(home) instanceof TaskFragment);
        // Back on these screens must never close the activity itself.
        assertTrue(!home.isFinishing());
    }

    private static View openTasks(HomeActivities home) {
        home.changeHomeFragment(TaskFragment.getInstance());
        return screen(home).getView();
    }

    /** Taps the active task at this row and the detail's check-out button; checks the detail lists that task. */
    private static FragmentCheckout checkOutOf(HomeActivities home, int position, int taskId) {
        View screen = openTasks(home);
        // The active list fills only after loading, so the test idles before tapping.
        idleFor(500);
        tapRow((RecyclerView) screen.findViewById(R.id.active_Task_recycler), position);
        FragmentTaskDetail detail = (FragmentTaskDetail) screen(home);
        String shown = texts(detail.getView());
        List<TaskDt> rows = DatabaseManager.getInstance().getDBTaskDetails(taskId);
        for (TaskDt taskDt : rows) {
            // Each detail row must show its date, check-in and check-out as consecutive lines of
            // the screen text.
            assertTrue(shown.contains(taskDt.getWorkStartDate() + "\n" + taskDt.getCheckin() + "\n" + taskDt.getCheckout() + "\n"));
        }
        assertEquals(rows.size(), ((RecyclerView) detail.getView().findViewById(R.id.task_detail_recycler)).getAdapter().getItemCount());
        detail.getView().findViewById(R.id.task_detail_checkout).performClick();
        // The cast fails with a ClassCastException if the check-out button did not open
        // FragmentCheckout.
        return (FragmentCheckout) screen(home);
    }

    private static void submit(FragmentCheckout checkout, int status, String remarks) {
        ((Spinner) checkout.getView().findViewById(R.id.checkout_drop_down)).setSelection(status);
        ((EditText) checkout.getView().findViewById(R.id.checkout_remarks)).setText(remarks);
        checkout.getView().findViewById(R.id.checkout_submit_remarks).performClick();
    }

    private static void assertStatus(View row, int button, int image, int colour, int drawable) {
        int expected = row.getResources().getColor(colour);
        // The button's background must be a plain ColorDrawable, otherwise the cast throws.
        assertEquals(expected, ((ColorDrawable) row.findViewById(button).getBackground()).getColor());
        // Robolectric's shadow reports the resource id the image's drawable was loaded from.
        assertEquals(drawable, shadowOf(((ImageView) row.findViewById(image)).getDrawable()).getCreatedFromResId());
    }

    private static JsonObject serverTask(int id) {
        // The task is read from the stub server's live in-memory account, so it reflects the
        // uploads; null comes back when no task has that id.
        for (JsonElement t : StubServer.account(USER).getAsJsonObject("data").getAsJsonArray("Tasks")) {
            if (t.getAsJsonObject().get("task_mfId").getAsInt() == id) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }
}
