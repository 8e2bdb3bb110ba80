package app.dialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import org.belbevio.clearview.MainActivity;

import app.data.Connection;

public final class MainActivityResultListener
    implements ActivityResultCallback {

    /**
     * The int argument is never stored.
     */
    public MainActivityResultListener(MainActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object aResult) {

        MainActivity activity = this.activity;

        ActivityResult result = (ActivityResult) aResult;
        Connection connection = MainActivity.sConnection;
        Objects.requireNonNull(activity);
        // -1 is Activity.RESULT_OK; data is reloaded only when the launched screen reports
        // success, not on cancel.
        if (result.getResultCode() == -1) {
            activity.reloadData();
        }
    }

    public final MainActivity activity;

}
