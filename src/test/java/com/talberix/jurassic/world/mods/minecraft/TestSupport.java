package com.talberix.jurassic.world.mods.minecraft;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talberix.jurassic.world.mods.minecraft.config.SettingsAds;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.LockSupport;

/** Helpers of the tests: a local server, a bounded wait on the main looper, and views read as a user sees them. */
public final class TestSupport {
    /**
     * The path is relative to the working directory, so tests must run from the module root. A
     * missing file fails class initialisation.
     */
    public static final String ASSET = read();

    private static String read() {
        try {
            return new String(Files.readAllBytes(Paths.get("src/main/assets/roblox.json")), UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers every request on 127.0.0.1 with one status and body, and keeps the last request. */
    public static final class Server implements AutoCloseable {
        public final String url;
        public volatile String lastMethod;
        public volatile String lastBody;
        private final HttpServer server;

        public Server(int status, String body) throws IOException {
            // Port 0 lets the system pick a free port, and url carries the one it chose.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                lastMethod = exchange.getRequestMethod();
                // The method and body are kept in volatile fields because the server thread writes
                // them while the test thread reads them.
                lastBody = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
                byte[] bytes = body.getBytes(UTF_8);
                // An empty body gives a length of 0, which HttpServer sends with chunked encoding.
                exchange.sendResponseHeaders(status, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            // The context "/" answers any path. The path in url is only for show.
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/roblox.json";
        }

        @Override
        public void close() {
            // Stops at once, without waiting for exchanges in progress.
            server.stop(0);
        }
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        // The limit is ten seconds from the first call, not per iteration.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            // A 10 ms pause between idles gives Volley's background threads time to post their
            // results to the main looper.
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** Keeps SettingsAds' fields as they were around each test, which starts on the bundled data. */
    public static final class Settings extends ExternalResource {
        private final Map<Field, Object> saved = new HashMap<>();

        @Override
        protected void before() throws IllegalAccessException {
            // getFields returns public fields only. Final ones cannot be set back, so they are
            // skipped.
            for (Field field : SettingsAds.class.getFields()) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    saved.put(field, field.get(null));
                }
            }
            // "0" starts every test on the bundled asset, whatever the default is. Tests that want
            // the network set "1" themselves.
            SettingsAds.ON_OFF_DATA = "0";
        }

        @Override
        protected void after() {
            // after() runs even when the test fails, so later tests see the saved values.
            saved.forEach((field, value) -> {
                try {
                    field.set(null, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** The list laid out on a large screen, so that every row is bound. */
    public static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // 1000 by 5000 px is exact and large enough that the small bundled lists bind every row. A
        // longer list would leave rows unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** The text of the view with this id in each row. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // getChildCount counts only bound rows, so this reads what is laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The message of the latest dialog. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must contain an android.R.id.message TextView.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the latest dialog and lets the click run. */
    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets the work the click posts, such as a started activity or a dismissal, run
        // before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** The next activity that the activity started; permission requests are passed over. */
    public static Intent next(Activity activity) {
        Intent intent;
        do {
            // MainActivity asks for storage permission on start, so that request would otherwise
            // come first.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** The address that the activity asked next to view, or the class that it started. */
    public static String started(Activity activity) {
        Intent intent = next(activity);
        if (intent == null) {
            return null;
        }
        // An intent that is not ACTION_VIEW must name a component.
        return Intent.ACTION_VIEW.equals(intent.getAction()) ? intent.getDataString() : intent.getComponent().getClassName();
    }

    /** Clicks the view that shows this text, as a user would. */
    public static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches by case-insensitive containment, so the text must pick out
        // exactly one view.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }
}
