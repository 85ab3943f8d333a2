/*
 * Walks the app from its launcher activity through each activity that finishes and starts another,
 * then prints the view tree of the screen where the chain stops. The server starts once for the
 * class, and its base URL is set as a system property before any activity runs. Each step builds
 * the activity from the intent that started it and lets 3 seconds of main-looper time pass. The
 * walk follows the next started intent only when the current activity is finishing.
 */
package com.quasator.thumbnailmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasator.thumbnailmaker.network.HostOverride;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * Starts the app under Robolectric as Android does: the manifest's application, then its launcher
 * activity and each activity it opens, with the stand-in server on this machine; prints the screen
 * reached. Not part of the test suite: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        // Set before the first activity is built, so app code that reads HostOverride.PROPERTY
        // sees this server's address.
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The class named by the intent's component is loaded by reflection, so any activity
            // the app starts can be built without being named here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getName() + " (by " + RuntimeEnvironment.getApplication().getClass().getName() + ")");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // An activity that stays open ends the walk; one that finishes hands over to whatever
            // it started, or ends the walk if it started nothing.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        // Real time for background work to finish, then one idle so the results it posted to the
        // main looper run before printing.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen reached: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = "";
        try {
            // Ids of 0 or below, such as View.NO_ID, are not looked up.
            name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (Resources.NotFoundException e) {
            // an id made at run time
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only views with a resource name or text are printed, but children are visited either
        // way, indented two more spaces per level.
        if (!name.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
