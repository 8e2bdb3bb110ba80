/*
 * Drives the app under Robolectric. The activities list works as a stack whose first entry is
 * MainActivity and whose last is the top activity. step advances the paused main looper and sleeps
 * so background requests to the test server can answer. It then follows activity launches and
 * finishes, handing results back. screen, find and click walk the view trees of the shown dialogs,
 * topmost first, and then the top activity. They all skip invisible subtrees.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;

import org.belbevio.clearview.MainActivity;
import org.belbevio.clearview.view.CheckableTextView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import stubs.MonitorServer;

/**
 * Drives the app under Robolectric as a user would: reads what the screen shows, types into
 * fields, clicks what has a given text, and passes results between activities.
 */
public final class AppDriver {
    /**
     * NodeListTest passes this data file to MonitorServer.start.
     */
    public static final String SEED = "stubs/seed.json";

    /**
     * Index 0 is MainActivity and the last entry is the top activity. followActivities pushes and
     * pops entries.
     */
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    public MainActivity start() {
        activities.add(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        return main();
    }

    public MainActivity main() {
        return (MainActivity) activities.get(0).get();
    }

    public Activity top() {
        return activities.get(activities.size() - 1).get();
    }

    /** Ends the app, as closing it would; what it saved stays. */
    public void stop() {
        // Destroys from the top down, so MainActivity goes last.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).pause().stop().destroy();
        }
        activities.clear();
        // Clears statics that would otherwise carry the connection and sign-in into the next
        // start.
        MainActivity.sConnection = null;
        MainActivity.mAuthInfo = null;
        // lifecycle keeps its first Application in a static; each Robolectric test has its own
        try {
            // Resetting the factory's sInstance through reflection lets a later test build view
            // models against its own Application.
            java.lang.reflect.Field factory = AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app and signs in to this server as the data file's user, until the nodes show. */
    public MainActivity startSignedIn(MonitorServer server) {
        start();
        // The test server listens on localhost, so only its port varies.
        signIn("127.0.0.1:" + server.port(), "demo", "demo-pass");
        waitFor(() -> screen().contains("db-1"));
        return main();
    }

    /** Signs in through the login panel, with plain http. */
    public void signIn(String server, String user, String password) {
        type("Server (host:port)", server);
        type("User name", user);
        type("Password", password);
        ((Checkable) find("Plain http")).setChecked(true);
        click("Sign in");
    }

    /** Runs the main thread's work and lets background requests answer, for about a second. */
    public void settle() {
        // Each step sleeps 25 ms and advances the looper by 50 ms. Forty steps therefore take
        // about 1 s of wall time and 2 s of looper time.
        for (int i = 0; i < 40; i++) {
            step();
        }
    }

    public void waitFor(BooleanSupplier condition) {
        // Gives up after 400 steps, about 10 s of wall time. The condition is checked before each
        // step, so one that already holds costs nothing.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            step();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out; the screen shows:\n" + screen());
        }
    }

    private void step() {
        // Runs every main-thread task due within the next 50 ms of the paused clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            // This is real time, in which threads off the main looper, such as network calls, can
            // progress.
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        followActivities();
    }

    /** Builds an activity the top one started, and hands a finished one's result back. */
    private void followActivities() {
        ShadowActivity top = shadowOf(top());
        // peek checks without consuming. get then removes the intent, so each start is built only
        // once.
        Intent started = top.peekNextStartedActivityForResult() == null ? null : top.getNextStartedActivityForResult().intent;
        if (started != null) {
            // Makes at most one change per step. A finish is handled on a later step.
            activities.add(Robolectric.buildActivity(classOf(started), started).setup());
            return;
        }
        // With size > 1, MainActivity is never popped.
        if (activities.size() > 1 && top().isFinishing()) {
            ActivityController<? extends Activity> finished = activities.remove(activities.size() - 1);
            ShadowActivity finishedShadow = shadowOf(finished.get());
            // Hands the result to the activity now on top, as its onActivityResult would receive
            // it.
            shadowOf(top()).receiveResult(finished.getIntent(), finishedShadow.getResultCode(), finishedShadow.getResultIntent());
            finished.pause().stop().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit intent, because the class name is read from its component.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows on screen, the topmost dialog first. */
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        // Dialogs are walked newest first and hidden ones are skipped. AppStart.save relies on
        // this order: the first entry is the topmost dialog and the last is the activity.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                windows.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        windows.add(top().getWindow().getDecorView());
        return windows;
    }

    /** What the screen shows: one line for each visible text, checked items marked. */
    public String screen() {
        StringBuilder text = new StringBuilder();
        for (View window : windows()) {
            collect(window, text);
            // Separates windows, so text from a dialog and from the activity never runs together.
            text.append("----\n");
        }
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Neither GONE nor INVISIBLE views are read, and their children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String shown = textView.getText().length() > 0 || !(view instanceof EditText) ? textView.getText().toString() : "";
            // Standard Checkable views are read through isChecked. CheckableTextView is read
            // through its field.
            boolean checked = view instanceof Checkable ? ((Checkable) view).isChecked()
                : view instanceof CheckableTextView && ((CheckableTextView) view).mChecked;
            // A checked "CPU" gives "[x] CPU". An empty field with the hint "User name" gives
            // "(User name)". An empty view without a hint adds no line.
            if (shown.length() > 0 || textView.getHint() != null) {
                text.append(checked ? "[x] " : "").append(shown.isEmpty() ? "(" + textView.getHint() + ")" : shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /** The first visible view that shows this text, or this hint, the topmost window first. */
    public View find(String text) {
        for (View window : windows()) {
            View found = find(window, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no \"" + text + "\" on the screen:\n" + screen());
    }

    /**
     * Searches depth-first in child order, matching either the exact text or the hint. The first
     * match wins.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (text.equals(textView.getText().toString()) || (textView.getHint() != null && text.equals(textView.getHint().toString()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with this text, or the row or list item that holds it. */
    public void click(String text) {
        View view = find(text);
        // Climbs from the matched text to the nearest ancestor that has a click listener. It stops
        // at a Checkable, which handles its own click, or at the root. For a "web-1" label inside
        // a list row, it reaches the row whose parent is the list and clicks that item instead.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view instanceof Checkable)) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * Matches text as well as a hint, so a prefilled field can also be found by its content. A
     * view that is not an EditText fails the cast.
     */
    public void type(String hint, String text) {
        ((EditText) find(hint)).setText(text);
    }

    /** Picks the options menu item with this title. */
    public void menu(String title) {
        shadowOf(top()).clickMenuItem(menuId(title));
        settle();
    }

    private int menuId(String title) {
        // Builds a throwaway menu from the top activity's onCreateOptionsMenu only to look up the
        // item id for a title.
        android.view.Menu menu = new android.widget.PopupMenu(top(), null).getMenu();
        top().onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals is used because a title is a CharSequence that need not be a String.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i).getItemId();
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    public void back() {
        // settle lets followActivities pop the activity if back finished it.
        top().onBackPressed();
        settle();
    }
}
