/*
 * Drives the app inside Robolectric from its launcher intent, through the splash, to the first
 * screen it starts, with native graphics so views draw real pixels; save renders each activity's
 * decor view to a PNG. It asserts nothing and fails only if a step throws, such as a missing
 * launcher intent, which makes getComponent fail on null.
 */
package com.belmera.nightclock.myname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (run only by the README's start command): launches the manifest's launcher
 * activity as a launcher would, lets the splash run out, taps start and saves a picture of each
 * screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent, so the run follows the manifest; passing the
        // intent gives the activity it as getIntent().
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        save(splash, "1-splash-loading");
        // Six seconds covers the splash's loading time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        save(splash, "2-splash");
        splash.findViewById(R.id.appStart1).performClick();
        // Two seconds covers the ad dialog when online; offline the next screen is started at
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // next is null if the click started nothing, and getComponent then throws.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(screen, "3-" + screen.getClass().getSimpleName());
    }

    private static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The decor view already has its size from setup; createBitmap throws if width or height
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the test run; mkdirs makes
        // the folder on first use.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
