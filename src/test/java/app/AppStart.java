package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: builds MainActivity under Robolectric, its host, runs the steps of
 * -Dactions as a user would, and after each prints the texts the screen shows; the last screen is
 * saved as target/screen.png. Not a test: it runs only when asked by name (README).
 * <p>
 * Steps, separated by ';': signin:USER:PASSWORD (on -Dserver, plain http), type:HINT=TEXT,
 * click:TEXT, menu:TITLE, back, restart (close the app and start it again).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws IOException {
        AppDriver app = new AppDriver();
        app.start();
        System.out.println("== start\n" + app.screen());
        // With no -Dactions, only the start screen is printed and saved.
        for (String action : System.getProperty("actions", "").split(";")) {
            if (action.isEmpty()) {
                continue;
            }
            // Splits at the first ':' only, so a click text or menu title may hold ':'.
            String[] parts = action.split(":", 2);
            String argument = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "signin": {
                    // The password may hold ':', the user name may not; with no ':' at all,
                    // credentials[1] throws.
                    String[] credentials = argument.split(":", 2);
                    app.signIn(System.getProperty("server", "127.0.0.1:8080"), credentials[0], credentials[1]);
                    break;
                }
                case "type": {
                    // Splits at the first '=': the hint may not hold '=', the typed text may.
                    String[] field = argument.split("=", 2);
                    app.type(field[0], field[1]);
                    break;
                }
                case "click":
                    app.click(argument);
                    break;
                case "menu":
                    app.menu(argument);
                    break;
                case "back":
                    app.back();
                    break;
                case "restart":
                    // stop keeps what the app saved, so the new start sees it.
                    app.stop();
                    app.start();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + action);
            }
            app.settle();
            System.out.println("== " + action + "\n" + app.screen());
        }
        save(app.windows(), "target/screen.png");
        System.out.println("Screen saved as target/screen.png");
    }

    /** Draws the activity, and the topmost dialog in the middle of it. */
    private static void save(List<View> windows, String path) throws IOException {
        // The activity window is the last entry of windows().
        View activity = windows.get(windows.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(activity.getWidth(), activity.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Ends running drawable animations, so the picture shows their final state.
        activity.jumpDrawablesToCurrentState();
        activity.draw(canvas);
        if (windows.size() > 1) {
            View dialog = windows.get(0);
            // Centres the dialog: a 1080×1920 activity and a 900×600 dialog put its corner at (90,
            // 660).
            canvas.translate((activity.getWidth() - dialog.getWidth()) / 2f, (activity.getHeight() - dialog.getHeight()) / 2f);
            dialog.jumpDrawablesToCurrentState();
            dialog.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
