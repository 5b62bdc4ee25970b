package com.torlavel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.torlavel.controller.LocalStore;
import com.torlavel.database.DatabaseManager;
import com.torlavel.home.HomeActivities;
import com.torlavel.hrbapplication.R;
import com.torlavel.prefrence.HrbPrefrences;
import com.torlavel.registration.ActivityLogin;
import com.torlavel.synchronize.RecordManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, which starts once and is reset
 * before each test. The app's singletons outlive a test, so they are cleared after each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String USER = "demo";
    protected static final String PASSWORD = "demo123";

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
        // A phone with memory to spare; Robolectric reports none, which opens the home tab's
        // "RAM full" dialog.
        setAvailMem(2048L << 20);
    }

    protected static void setAvailMem(long bytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = bytes;
        info.totalMem = 4096L << 20;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(info);
    }

    @After
    public void clearSingletons() throws Exception {
        if (DatabaseManager.getInstance() != null) {
            DatabaseManager.getInstance().getHelper().close();
        }
        setStatic(DatabaseManager.class, "instance", null);
        setStatic(HrbPrefrences.class, "instance", null);
        setStatic(RecordManager.class, "recordManager", null);
        Constructor<LocalStore> constructor = LocalStore.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        setStatic(LocalStore.class, "ourInstance", constructor.newInstance());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Stores the rows in one transaction, which many rows need to be quick. */
    protected static <T> void createAll(final Dao<T, Integer> dao, final List<T> rows) throws Exception {
        dao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (T row : rows) {
                    dao.create(row);
                }
                return null;
            }
        });
    }

    /** Runs the main looper, and what the app posts to it, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            idleFor(10);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** Lets time pass on the main looper, running what was posted with a delay. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in through the login screen and opens the home screen it starts. */
    protected HomeActivities login() throws Exception {
        final ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.login_email_view)).setText(USER);
        ((EditText) login.findViewById(R.id.login_passwordEditView)).setText(PASSWORD);
        login.findViewById(R.id.login_user).performClick();
        final List<Intent> started = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(login).getNextStartedActivity();
                if (next != null) {
                    started.add(next);
                }
                return !started.isEmpty();
            }
        });
        assertEquals(HomeActivities.class.getName(), started.get(0).getComponent().getClassName());
        ActivityController<HomeActivities> home = Robolectric.buildActivity(HomeActivities.class, started.get(0)).setup();
        idleFor(100);
        return home.get();
    }

    /** The screen HomeActivities shows now. */
    protected static Fragment screen(HomeActivities home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.mainFramLayout);
    }

    /** A back key press, as the hardware key sends it; returns the screen shown then. */
    protected static Fragment pressBack(HomeActivities home) {
        screen(home);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFor(100);
        return screen(home);
    }

    /** The holder shown at this position, after scrolling to it. */
    protected static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(20);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The row shown at this position, after scrolling to it. */
    protected static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** Rows of the list, not counting a progress row. */
    protected static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return rows;
    }

    /** Taps the row at this adapter position, as a finger would. */
    protected static void tapRow(RecyclerView recyclerView, int position) {
        View row = row(recyclerView, position);
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under this view, one per line. */
    protected static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collectTexts(view, builder);
        return builder.toString();
    }

    private static void collectTexts(View view, StringBuilder builder) {
        if (view instanceof TextView && view.isShown()) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }
}
