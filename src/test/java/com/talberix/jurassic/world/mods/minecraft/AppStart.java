/*
 * Finds the launcher activity through the package manager and builds it with Robolectric's full
 * setup. It then drains the main looper and draws the decor view into an ARGB_8888 bitmap, saved
 * as PNG. The two system properties are applied before the activity is built, because the screens
 * read SettingsAds while they are created.
 */
package com.talberix.jurassic.world.mods.minecraft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the manifest's MAIN/LAUNCHER activity in Robolectric and saves its window to
 * target/screen.png. Not a test (surefire runs it only when named: mvn -q test -Dtest=AppStart).
 * -Ddata=... and -Dassets=... set SettingsAds.ON_OFF_DATA and LINK_ASSETS first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // An unset property falls back to the current value, so a plain run keeps the built-in
        // settings.
        SettingsAds.ON_OFF_DATA = System.getProperty("data", SettingsAds.ON_OFF_DATA);
        SettingsAds.LINK_ASSETS = System.getProperty("assets", SettingsAds.LINK_ASSETS);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest must declare a MAIN/LAUNCHER activity in this package; otherwise
        // resolveActivity gives null and the run stops here.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        // Runs work already queued on the main looper so that it shows in the picture; a network
        // reply that arrives later is not waited for.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + launcher + ": " + file.getAbsolutePath());
    }
}
