/*
 * Robolectric tests, run with native graphics so drawables paint real pixels, that drive the
 * wallpaper list and detail, free skin, guide and other screens much as a user would. Each test
 * builds an activity with setup(), which takes it through create, start, postCreate, resume and
 * visible, and then uses TestSupport helpers to tap views, read started intents and wait on the
 * main looper. The last two tests switch every screen to remote data by assigning static
 * SettingsAds fields and pointing LINK_ASSETS at a local server. One server answers with a
 * document. The other accepts connections and never replies.
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import static com.talberix.jurassic.world.mods.minecraft.TestSupport.answer;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.click;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.dialogMessage;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.idleUntil;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.laidOut;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.next;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.started;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.TestSupport;
import com.talberix.jurassic.world.mods.minecraft.adapter.SkinAdapter;
import com.talberix.jurassic.world.mods.minecraft.adapter.WallpaperAdapter;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

/** Wallpapers, their detail, free skins and the guide; and every screen beside the main one in the remote data mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * JUnit applies this rule around every test here, including the two that assign static
     * SettingsAds and SkinAdapter fields.
     */
    @Rule
    public final TestSupport.Settings settings = new TestSupport.Settings();

    @Test
    public void aTappedWallpaperOpensLargeInItsDetail() {
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // The three children are the three bound wallpapers, and a span count of two puts them on
        // two rows: two items, then one.
        RecyclerView grid = laidOut(wallpapers, R.id.recwall);
        assertEquals(3, grid.getChildCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // A click on the second child must start an intent carrying position 1, and the default of
        // -1 makes a missing extra fail the assert.
        grid.getChildAt(1).performClick();
        Intent tapped = next(wallpapers);
        assertEquals(1, tapped.getIntExtra("position", -1));

        // The captured intent is passed on, so the detail screen receives the same position extra
        // that the list sent.
        DetailWallpaperActivity detail = Robolectric.buildActivity(DetailWallpaperActivity.class, tapped).setup().get();
        ImageView large = detail.findViewById(R.id.imageView);
        // The image is set after setup returns, so the test waits until a drawable is present
        // before sampling it.
        idleUntil(() -> large.getDrawable() != null);
        Drawable drawable = large.getDrawable();
        // Drawing the drawable into a 1x1 ARGB bitmap samples its colour, and rgb(216, 27, 96) is
        // the colour the test expects for the wallpaper at position 1.
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(pixel));
        assertEquals(Color.rgb(216, 27, 96), pixel.getPixel(0, 0));
        // Pressing Back on the detail screen must finish it rather than leave it open.
        click(detail, "Back");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void wallpaperSearchIgnoresCaseAndSearchesTheWholeList() {
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        WallpaperAdapter adapter = (WallpaperAdapter) laidOut(wallpapers, R.id.recwall).getAdapter();
        // Filter.filter works on a worker thread and publishes the result on the main looper, so
        // each query waits for the count instead of reading it at once. "PINK" matching
        // wall_pink.png shows that case is ignored.
        adapter.getFilter().filter("PINK");
        idleUntil(() -> adapter.getItemCount() == 1 && WallpaperAdapter.mFilteredList.get(0).getView().endsWith("wall_pink.png"));
        // This query runs on the full list again, not on the one row that PINK left; otherwise
        // "gray" would match nothing.
        adapter.getFilter().filter("gray");
        idleUntil(() -> adapter.getItemCount() == 1 && WallpaperAdapter.mFilteredList.get(0).getView().endsWith("wall_gray.png"));
    }

    @Test
    public void freeSkinsAreListedAndATapAsksBeforeOpeningTheInstallLink() {
        FreeSkinActivity free = Robolectric.buildActivity(FreeSkinActivity.class).setup().get();
        RecyclerView list = laidOut(free, R.id.recfree);
        // Titles and categories are read from each row in order, so the order of the list is
        // checked too.
        assertEquals(Arrays.asList("Brown Skin", "Cyan Skin"), texts(list, R.id.txt_title));
        assertEquals(Arrays.asList("Free skin", "Free skin"), texts(list, R.id.txt_cat));
        // The button inside the second row is tapped, not the row itself, and this only asks for
        // confirmation.
        list.getChildAt(1).findViewById(R.id.btskin).performClick();
        assertEquals("Are you sure want to download this Maps Packs of Cyan Skin.png ?", dialogMessage());
        // The install link is started only after the positive answer, and started() reads it back
        // from the activity.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://example.com/cyan-free.mcpack", started(free));
    }

    @Test
    public void theGuideShowsEachStepAsAnImageInOrder() {
        DetailGuideActivity guide = Robolectric.buildActivity(DetailGuideActivity.class).setup().get();
        ViewGroup steps = guide.findViewById(R.id.layguide);
        // Each step is an ImageView whose content description is its 1-based index, so the loop
        // checks the order 1, 2, 3.
        assertEquals(3, steps.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(steps.getChildAt(i) instanceof ImageView);
            assertEquals(String.valueOf(i + 1), steps.getChildAt(i).getContentDescription());
        }
    }

    @Test
    public void remoteModeFillsEveryOtherScreenFromLinkAssets() throws Exception {
        // "1" selects remote data. From here on, each screen built in this test fetches its
        // content from LINK_ASSETS.
        SettingsAds.ON_OFF_DATA = "1";
        SkinAdapter.nameimg = "Yellow Skin.png";
        // The server answers 200 with TestSupport.ASSET and is closed after the asserts by
        // try-with-resources.
        try (TestSupport.Server server = new TestSupport.Server(200, TestSupport.ASSET)) {
            SettingsAds.LINK_ASSETS = server.url;
            RecyclerView parts = Robolectric.buildActivity(DetailActivity.class).setup().get().findViewById(R.id.recpart);
            RecyclerView wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get().findViewById(R.id.recwall);
            RecyclerView free = Robolectric.buildActivity(FreeSkinActivity.class).setup().get().findViewById(R.id.recfree);
            ViewGroup guide = Robolectric.buildActivity(DetailGuideActivity.class).setup().get().findViewById(R.id.layguide);
            // All four screens request at once, so the wait ends only when every list has an
            // adapter and the guide has children.
            idleUntil(() -> parts.getAdapter() != null && wallpapers.getAdapter() != null && free.getAdapter() != null && guide.getChildCount() > 0);
            // The counts all come from the same asset document: one part, three wallpapers, two
            // free skins and three guide steps.
            assertEquals(1, parts.getAdapter().getItemCount());
            assertEquals(3, wallpapers.getAdapter().getItemCount());
            assertEquals(2, free.getAdapter().getItemCount());
            assertEquals(3, guide.getChildCount());
        }
    }

    @Test
    public void leavingAScreenBeforeItsDocumentArrivesClosesItsLoading() throws Exception {
        SettingsAds.ON_OFF_DATA = "1";
        SkinAdapter.nameimg = "Yellow Skin.png";
        // Port 0 picks a free port. The socket never calls accept, so connections are queued but
        // no reply ever comes, and each screen's request stays pending.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SettingsAds.LINK_ASSETS = "http://127.0.0.1:" + silent.getLocalPort() + "/roblox.json";
            for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, DetailActivity.class, WallpaperActivity.class, FreeSkinActivity.class, DetailGuideActivity.class)) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
                // The latest dialog is the loading dialog that the screen just opened for its
                // pending request.
                Dialog loading = ShadowDialog.getLatestDialog();
                assertTrue(loading.isShowing());
                // Destroying the screen while its request hangs must close the dialog. The simple
                // class name is the failure message, so the assert names the screen that fails.
                controller.destroy();
                assertFalse(screen.getSimpleName(), loading.isShowing());
            }
        }
    }
}
