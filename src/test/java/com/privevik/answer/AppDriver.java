/*
 * Test helper that runs the app under Robolectric from outside: it starts one GameServer per JVM
 * and loads its config.json into BaseApp, advances the main looper while real time passes, opens
 * activities the app started, taps views in dialog fragments, and reads back the visible texts and
 * a drawn picture of a page with its dialogs. waitFor paces most steps; startNext and
 * waitForStarted consume the application's started-activity queue, so each started intent is seen
 * once.
 */
package com.privevik.answer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.google.gson.Gson;
import com.privevik.answer.base.BaseApp;
import com.privevik.answer.server.GameServer;
import com.privevik.answer.utils.ConfigUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would under Robolectric: the server stand-in, waiting on the main
 * looper, the started activities, dialogs, the texts on screen and pictures of it.
 */
public final class AppDriver {
    /**
     * Static, so every test in the same JVM shares the one server and its state, such as the
     * balance set by newPlayer.
     */
    private static GameServer server;

    private AppDriver() {
    }

    /** Starts the server stand-in once and points the app's requests at it. */
    public static synchronized GameServer server() throws IOException {
        // synchronized plus this null check means concurrent callers start one server only;
        // start() returns the address stored under answer.api.
        if (server == null) {
            server = new GameServer();
            System.setProperty("answer.api", server.start());
        }
        return server;
    }

    /** Loads the server stand-in's config into the app, as the splash screen does. */
    public static void loadConfig() throws IOException {
        server();
        // config.json is read from GameServer's own resource package; the reader is closed by
        // try-with-resources even if Gson fails.
        try (InputStreamReader reader = new InputStreamReader(
                GameServer.class.getResourceAsStream("config.json"), StandardCharsets.UTF_8)) {
            BaseApp.commonConfig = new Gson().fromJson(reader, CommonConfig.class);
        }
    }

    /** A player as the splash screen leaves one: the config loaded, a balance of cents on the server. */
    public static GameServer newPlayer(int cents) throws IOException {
        loadConfig();
        server.setRedTotal(cents);
        // Resetting the app's cached total makes the next screen take the balance from the server
        // instead of from an earlier test.
        ConfigUtil.redTotal = 0;
        return server;
    }

    /** Runs the main looper, real time passing too, until the condition holds or time runs out. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is in wall-clock time, while each pass also moves the looper clock 50 ms:
        // with at least 10 ms of real time per pass, a 3000 ms wait can advance the looper by up
        // to about 15000 ms.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The short real sleep lets background threads, such as network calls to the
                // server, make progress between looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the caller can still see it, and the wait ends
                // as a failure.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started, created and shown, or null when none was started. */
    public static Activity startNext() {
        // getNextStartedActivity removes the intent from the queue, so the same start is not
        // opened twice; an intent without a component is dropped and yields null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its views
            // are laid out and ready for texts and screenshots.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app to start an activity of the given type, and opens it. */
    public static <T extends Activity> T waitForStarted(Class<T> type, long timeoutMillis) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            // peek leaves the matching intent in the queue for startNext to consume and open
            // below.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(type.getName())) {
                found[0] = intent;
                return true;
            }
            if (intent != null) {
                // Intents for other activities are consumed and discarded, so the queue moves on
                // to the next start; returns null when no match appears in time.
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return false;
        }, timeoutMillis);
        return found[0] == null ? null : type.cast(startNext());
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when no fragment carries the tag or the fragment is not a DialogFragment.
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }

    /** Taps the view with the id in the dialog shown under the tag. */
    public static void tapInDialog(FragmentActivity activity, String tag, int id) {
        // The dialog must already be shown under the tag; otherwise dialog() gives null and this
        // line throws.
        dialog(activity, tag).requireView().findViewById(id).performClick();
        // The short idle runs work the click posted to the main looper.
        idle(50);
    }

    /** The texts a user sees: the page's, then those of its open dialogs. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : openDialogs(activity)) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown hides its whole subtree, so returning here skips all its
        // children.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; the walk is depth-first in child order, so texts come out in
        // layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static List<Dialog> openDialogs(Activity activity) {
        List<Dialog> dialogs = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Only dialogs that exist and are showing count; a DialogFragment that was
                // dismissed is left out.
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    dialogs.add(((DialogFragment) fragment).getDialog());
                }
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Adds other shown dialogs, such as alert dialogs, but only those owned by this
            // activity; the contains check keeps fragment dialogs from being listed twice.
            if (dialog.isShowing() && !dialogs.contains(dialog) && ownerOf(dialog) == activity) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        // Dialog contexts are usually wrappers, for example a theme wrapper, so the chain is
        // unwrapped until an Activity or a non-wrapper is found.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Draws the page and its open dialogs into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a page not yet laid out still
        // yields a one-pixel picture.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : openDialogs(activity)) {
            View view = dialog.getWindow().getDecorView();
            // Each dialog dims everything drawn so far, then is drawn centred: a 1440 px wide page
            // and a 1000 px wide dialog give a left offset of 220.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            int save = canvas.save();
            canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
            view.draw(canvas);
            // Restoring undoes the translate, so the next dialog is centred from the origin again.
            canvas.restoreToCount(save);
        }
        // The relative path resolves against the working directory of the test run; mkdirs creates
        // target/screens when missing.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
