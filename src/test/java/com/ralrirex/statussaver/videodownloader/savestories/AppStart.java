/*
 * Starts the launcher activity under Robolectric and prints each visible, non-empty text in its
 * window twice. The first print comes right after setup, and the second after the main looper has
 * run five seconds of delayed tasks. print writes a header line, and printTexts walks the view
 * tree beneath the decor view.
 */
package com.ralrirex.statussaver.videodownloader.savestories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start command (README): the host's part only. It starts the activity that the manifest
 * names as MAIN/LAUNCHER, lets the splash delay pass and prints the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, in which case the next statement
        // throws and the run fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        print("started", activity);
        // Advances the clock and runs tasks posted with delays up to five seconds. Started
        // activities are only recorded, so the second print reads the same activity object.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        print("after 5 s", activity);
    }

    private static void print(String when, Activity activity) {
        System.out.println("== " + when + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // GONE and INVISIBLE both stop the walk, so nothing under a hidden group is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
