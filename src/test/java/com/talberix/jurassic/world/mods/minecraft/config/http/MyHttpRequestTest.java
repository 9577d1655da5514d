/*
 * Robolectric tests of MyHttpRequest against a local TestSupport.Server. Each constructor call
 * starts its request at once and hands either the body or an error text to a callback that stores
 * it in result, and the test waits for that value. Constructors given a message also show a
 * loading dialog, and on failure an alert. Those without a message show neither. A BabePrivacy
 * activity serves as the host.
 */
package com.talberix.jurassic.world.mods.minecraft.config.http;

import static com.talberix.jurassic.world.mods.minecraft.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.brixzen.request.Param;
import com.talberix.jurassic.world.mods.minecraft.R;
import com.talberix.jurassic.world.mods.minecraft.TestSupport;
import com.talberix.jurassic.world.mods.minecraft.activity.BabePrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MyHttpRequestTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh activity and an empty
     * result.
     */
    private final Activity activity = Robolectric.buildActivity(BabePrivacy.class).setup().get();
    private final AtomicReference<String> result = new AtomicReference<>();

    /**
     * Waits until a callback has stored a value. Tests set result back to null before a second
     * request, so the old value can't end the wait early.
     */
    private String awaitResult() {
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void getAndPostHandTheResponseToTheCallback() throws Exception {
        try (TestSupport.Server server = new TestSupport.Server(200, "plain body")) {
            new MyHttpRequest(activity, server.url, result::set);
            assertEquals("plain body", awaitResult());
            assertEquals("GET", server.lastMethod);

            result.set(null);
            // The space in "red skin" must arrive as "+", as form encoding writes it, and the
            // pairs must keep their list order.
            ArrayList<Param> params = new ArrayList<>(Arrays.asList(new Param("name", "red skin"), new Param("id", "7")));
            new MyHttpRequest(activity, params, server.url, result::set);
            assertEquals("plain body", awaitResult());
            assertEquals("POST", server.lastMethod);
            assertEquals("name=red+skin&id=7", server.lastBody);
            // Neither request here was given a message, so no dialog may appear.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void theLoadingDialogShowsItsTextAndClosesWithTheResult() throws Exception {
        try (TestSupport.Server server = new TestSupport.Server(200, "plain body")) {
            // Passing a message makes the loading dialog appear at once, before any response, so
            // it can be checked here.
            new MyHttpRequest(activity, server.url, "Please wait", result::set);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertEquals("Please wait", ((TextView) loading.findViewById(R.id.txtLoadingMessage)).getText().toString());
            assertEquals("plain body", awaitResult());
            // The dialog closes once the body is delivered, and a success shows no failure alert.
            assertFalse(loading.isShowing());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void aFailureHandsTheErrorOnAndOnlyARequestWithADialogOffersRetry() throws Exception {
        try (TestSupport.Server server = new TestSupport.Server(500, "down")) {
            // A 500 still reaches the callback through the error path, with the status code in its
            // text, and without a message no alert follows.
            new MyHttpRequest(activity, server.url, result::set);
            assertTrue(awaitResult().contains("500"));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            result.set(null);
            // This one passes params, URL, message and callback, and only this form turns the
            // failure into a shown alert.
            new MyHttpRequest(activity, new ArrayList<>(), server.url, "Sending", result::set);
            assertTrue(awaitResult().contains("500"));
            AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(failed.isShowing());
            assertEquals("Loading data failed", shadowOf(failed).getTitle().toString());
        }
    }
}
