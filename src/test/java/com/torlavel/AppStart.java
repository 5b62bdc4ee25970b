/*
 * Prints which launcher activity the app opens and the texts on its first screen, run as a
 * Robolectric JUnit test. It starts StubServer, resolves the activity named by the package
 * manager's launch intent, drives it through setup (create, start, resume), then walks the
 * window's view tree depth first.
 */
package com.torlavel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The README's start command: starts the server stand-in, launches the manifest's launcher
 * activity and prints the texts its screen shows. Not part of the test suite (no Test suffix).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in: " + StubServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // Built from the manifest's MAIN/LAUNCHER entry; without one this is null and the next
        // line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launched " + launcher.getName() + ", showing:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown needs the view and every ancestor to be visible, so texts in hidden subtrees are
        // skipped, while the walk still descends into every group.
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            // An empty field prints its hint in brackets, for example "[Email]"; a field with
            // neither text nor hint prints "[null]".
            String text = textView.getText().length() > 0 ? textView.getText().toString() : "[" + textView.getHint() + "]";
            System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
