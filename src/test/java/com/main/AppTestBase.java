/*
 * Shared Robolectric helpers for the screen tests. login writes the url and user into the "login"
 * preferences before an activity is set up, and waitFor idles the main looper until asynchronous
 * replies have landed. The servers come in three kinds: the shared one started on the first
 * serverUrl call and kept for the whole JVM, a closed port from deadUrl, and a one-off server from
 * answering that is held back by a latch. The tap, popup and date helpers each idle after acting,
 * so the next tap is accepted and finders such as find and texts see the updated views.
 */
package com.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import dispatch.DispatchServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the dispatch server stand-in once, writes the "login" store as the company's login
 * would, and waits for replies that loopj hands to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so every subclass and test in the JVM reuses one server; nothing here stops it.
     */
    static HttpServer server;

    protected static String serverUrl() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port, which is read back on the next line.
            server = DispatchServer.start(0, Paths.get("stubs/server/dispatch-data.txt"));
        }
        // Screens append their own endpoint to this base, as ChargingTest does with
        // "!getChongdianList.shtml".
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/bus/app";
    }

    protected static void login(String userType, String userCode) throws Exception {
        login(userType, userCode, serverUrl());
    }

    protected static void login(String userType, String userCode, String url) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so an activity set up right afterwards reads these values;
        // a later login in the same test overwrites all three keys.
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("url", url).putString("userType", userType).putString("userCode", userCode).commit();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check lets main-thread callbacks queued by loopj run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails once the ten-second deadline has passed; otherwise the 20 ms sleep gives the
            // network threads time to deliver.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup takes the activity through create, start and resume until it is visible, as a
        // launch would.
        return controller.setup().get();
    }

    /** The next activity the given one started, set up as the system would. */
    protected static Activity next(Activity from) throws InterruptedException {
        // The start may come from a reply callback, so wait for it instead of reading it at once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // get, unlike peek, takes the intent off the queue, so a later next() sees the following
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A url on this machine where nothing answers. */
    protected static String deadUrl() throws Exception {
        // The socket is closed on return, so connections to this port are refused as long as
        // nothing else binds it.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/bus/app";
        }
    }

    /** A url on this machine that answers every request with status and body once released opens. */
    protected static String answering(int status, String body, CountDownLatch released) throws IOException {
        HttpServer fixed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A pool rather than the single dispatcher thread lets several requests block on the latch
        // at the same time without holding each other up.
        fixed.setExecutor(Executors.newCachedThreadPool());
        fixed.createContext("/", exchange -> {
            try {
                // An interrupted wait still sends the reply and keeps the thread's interrupt flag
                // set.
                released.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // An empty body passes length 0, which this server treats as a chunked reply.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fixed.start();
        return "http://127.0.0.1:" + fixed.getAddress().getPort() + "/bus/app";
    }

    /** A tap; idling lets butterknife's debounce take the next tap. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity, waits for the home grid and taps the tile with that label. */
    protected static Activity openTile(String label) throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        View grid = home.findViewById(R.id.maxRecyclerView);
        // The tiles come from the menu reply, so the label may appear only after a few idles.
        waitFor(() -> texts(grid).contains(label));
        // The tap goes to the label's parent rather than to the TextView itself.
        click((View) find(grid, label).getParent());
        return next(home);
    }

    /** The TextView under root that shows text. */
    protected static TextView find(View root, String text) {
        // Matches the whole text exactly and returns the first hit depth first, or null when no
        // view shows it.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the popup list of anchor and taps the row showing item. */
    protected static void pickFromPopup(View anchor, String item) {
        click(anchor);
        // The popup is the app's latest one, so the anchor's click must be what opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // The row is clicked with no view and with its position as the id; idling then
                // lets the choice reach the screen.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " is not in the popup");
    }

    /** Opens the date picker of field and confirms date. */
    protected static void pickDate(View field, LocalDate date) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run 0 to 11, so March (3) is passed as 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Confirming fires the dialog's date listener, which fills the field the same way a user's
        // tap would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The rows a list screen shows once its reply is in. */
    protected static List<String> rows(Activity activity, int listId) throws InterruptedException {
        ListView listView = activity.findViewById(listId);
        // A screen sets its list adapter only once the reply has been handled, so an attached
        // adapter marks the rows as ready.
        waitFor(() -> listView.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Each row is its item's toString, or "null" for a null item.
            rows.add(String.valueOf(listView.getAdapter().getItem(i)));
        }
        return rows;
    }

    /** All text shown under a view, depth first. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView subclass such as a Button counts as text and is not searched any deeper.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
