/*
 * Robolectric tests of the main screen. They cover skins from the bundled or remote catalogue in a
 * two-column grid, the loading dialog and error toasts, and search. They also cover the home cards
 * with their Show_ and MODE_ flags, the status redirect, the exit dialog, and the update and
 * review flows. Each test starts from the Settings rule's saved state with remote data off. Static
 * switches on AppUpdateManager and ReviewManager are set back in finally blocks.
 */
package com.talberix.jurassic.world.mods.minecraft.activity;

import static com.talberix.jurassic.world.mods.minecraft.TestSupport.answer;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.idleUntil;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.laidOut;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.started;
import static com.talberix.jurassic.world.mods.minecraft.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewManager;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.TestSupport;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestSupport.Settings settings = new TestSupport.Settings();

    /**
     * setup() runs create, start, postCreate, resume and visible, so on the asset path the list is
     * filled when this returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Titles of the bound rows in order, after a forced large layout so that every row is bound.
     */
    private static List<String> skins(MainActivity activity) {
        return texts(laidOut(activity, R.id.recskin), R.id.txt_title);
    }

    @Test
    public void bundledSkinsFillATwoColumnGridNamedWithoutPng() {
        MainActivity activity = start();
        // The asset's names end in .png; the grid shows them in document order with that suffix
        // removed.
        assertEquals(Arrays.asList("Red Skin", "Blue Skin", "Yellow Skin"), skins(activity));
        RecyclerView list = activity.findViewById(R.id.recskin);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void remoteSkinsComeFromLinkAssetsAndLoadingCloses() throws Exception {
        // Turns on the remote path; the rule sets ON_OFF_DATA back to "0" afterwards.
        SettingsAds.ON_OFF_DATA = "1";
        // A single Addons entry; its name "Far Skin.png" must show as "Far Skin".
        String document = "{\"Addons\":[{\"nama_add\":\"Far Skin.png\",\"view_add\":\"v\",\"addR_url\":\"r\",\"addB_url\":\"b\"}]}";
        try (TestSupport.Server server = new TestSupport.Server(200, document)) {
            SettingsAds.LINK_ASSETS = server.url;
            MainActivity activity = start();
            // The dialog is captured right after start, while the request is still pending; its
            // closing marks that the reply was handled.
            Dialog loading = ShadowDialog.getLatestDialog();
            idleUntil(() -> !loading.isShowing());
            assertEquals(Arrays.asList("Far Skin"), skins(activity));
        }
    }

    @Test
    public void badDocumentAndNetworkErrorToastAndCloseLoading() throws Exception {
        SettingsAds.ON_OFF_DATA = "1";
        // An entry without link fields makes parsing throw: no adapter is set, and the toast
        // carries the JSONException text.
        try (TestSupport.Server server = new TestSupport.Server(200, "{\"Addons\":[{\"nama_add\":\"No links.png\"}]}")) {
            SettingsAds.LINK_ASSETS = server.url;
            MainActivity activity = start();
            Dialog loading = ShadowDialog.getLatestDialog();
            idleUntil(() -> !loading.isShowing());
            assertNull(((RecyclerView) activity.findViewById(R.id.recskin)).getAdapter());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("org.json.JSONException"));
        }
        // A 500 reply goes to Volley's error listener, which shows a toast starting with "Error"
        // and closes the dialog.
        try (TestSupport.Server server = new TestSupport.Server(500, "down")) {
            SettingsAds.LINK_ASSETS = server.url;
            start();
            Dialog loading = ShadowDialog.getLatestDialog();
            // This waits for the toast instead of the dialog, then checks that the dialog has
            // closed as well.
            idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndClearingRestores() {
        MainActivity activity = start();
        EditText search = activity.findViewById(R.id.edt_search_text);
        // The mixed-case "bLUE" must still match "Blue Skin"; the wait lets the filtered rows be
        // bound on a later looper pass.
        search.setText("bLUE");
        idleUntil(() -> skins(activity).size() == 1);
        assertEquals(Arrays.asList("Blue Skin"), skins(activity));
        // Empty search text brings back all three skins.
        search.setText("");
        idleUntil(() -> skins(activity).size() == 3);
    }

    @Test
    public void homeCardsOpenTheirScreensAndTheStoragePermissionIsAsked() {
        // TXT_BTNAPP sets the label of the txtrbx card, which is checked right after start.
        SettingsAds.TXT_BTNAPP = "Apps";
        MainActivity activity = start();
        assertEquals("Apps", ((TextView) activity.findViewById(R.id.txtrbx)).getText().toString());
        // Starting the screen asks for WRITE_EXTERNAL_STORAGE; started() skips that request when
        // it reads the intents that the cards start.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.findViewById(R.id.cdfree).performClick();
        assertEquals(FreeSkinActivity.class.getName(), started(activity));
        activity.findViewById(R.id.cdguide).performClick();
        assertEquals(DetailGuideActivity.class.getName(), started(activity));
        activity.findViewById(R.id.cdmore).performClick();
        // The More card opens LINK_MORE_APP as an address to view, not as a screen.
        assertEquals(SettingsAds.LINK_MORE_APP, started(activity));
        activity.findViewById(R.id.cdwall).performClick();
        assertEquals(WallpaperActivity.class.getName(), started(activity));
    }

    @Test
    public void showFlagsHideCardsAndModeFlagsShowThemAgain() {
        // With every Show_ flag at "0", the free-skin and more cards are gone. MODE_GUIDE and
        // MODE_WALLPAPER set to "on" keep their cards visible despite their Show_ flags.
        SettingsAds.Show_Free_skin = "0";
        SettingsAds.Show_Guide = "0";
        SettingsAds.Show_More_App = "0";
        SettingsAds.Show_wallpaper = "0";
        SettingsAds.MODE_GUIDE = "on";
        SettingsAds.MODE_WALLPAPER = "on";
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.cdfree).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cdguide).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cdmore).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cdwall).getVisibility());
    }

    @Test
    public void statusAppOneOpensTheRedirectAndCloses() {
        // STATUS_APP "1" makes the screen open LINK_REDIRECT and finish itself as soon as it
        // starts.
        SettingsAds.STATUS_APP = "1";
        MainActivity activity = start();
        assertEquals(SettingsAds.LINK_REDIRECT, started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingNoStaysAndMoreOpensMoreApps() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // No closes the exit dialog, keeps the screen open and starts nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(started(activity));

        activity.onBackPressed();
        // The neutral button opens LINK_MORE_APP.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(SettingsAds.LINK_MORE_APP, started(activity));
    }

    @Test
    public void noUpdateByDefaultAndAFlexibleUpdateIsStartedThenRestartCompletesIt() {
        MainActivity quiet = start();
        // By default no update is available, so no update flow starts and no snackbar is shown.
        assertEquals(0, quiet.appUpdateManager.flowsStarted);
        assertNull(quiet.findViewById(com.google.android.material.R.id.snackbar_text));

        // This static value is read when the next screen starts; it is reset in finally so later
        // tests see no update.
        AppUpdateManager.updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
        try {
            MainActivity activity = start();
            assertEquals(1, activity.appUpdateManager.flowsStarted);
            // Reporting DOWNLOADED makes the screen post its snackbar; the wait lets that posting
            // run on the looper.
            activity.appUpdateManager.reportInstallStatus(InstallStatus.DOWNLOADED);
            idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
            assertEquals("An update has just been downloaded.",
                    ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
            TextView restart = activity.findViewById(com.google.android.material.R.id.snackbar_action);
            assertEquals("RESTART", restart.getText().toString());
            // The RESTART action completes the downloaded update.
            restart.performClick();
            assertTrue(activity.appUpdateManager.completed);
        } finally {
            AppUpdateManager.updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
        }
    }

    @Test
    public void theReviewFlowIsLaunchedAndAFailedRequestToasts() {
        // A review request that succeeds launches the flow and shows no toast.
        assertTrue(start().manager.launched);
        assertNull(ShadowToast.getLatestToast());
        // failRequests makes the next screen's review request fail and show "In-App Request
        // Failed"; it is static, so it is reset in finally.
        ReviewManager.failRequests = true;
        try {
            start();
            assertEquals("In-App Request Failed", ShadowToast.getTextOfLatestToast());
        } finally {
            ReviewManager.failRequests = false;
        }
    }
}
