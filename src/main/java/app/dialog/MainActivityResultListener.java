/*
 * Receives the result of a screen launched from MainActivity and reloads the activity's data only
 * when the result code is RESULT_OK.
 */
package app.dialog;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import org.belbevio.clearview.MainActivity;

public final class MainActivityResultListener
    implements ActivityResultCallback<ActivityResult> {

    /**
     * The int argument is not stored or read.
     */
    public MainActivityResultListener(MainActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {

        MainActivity activity = this.activity;

        // A null activity fails here before the result is read.
        Objects.requireNonNull(activity);
        // Data is reloaded only when the launched screen reports success, not on cancel.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.reloadData();
        }
    }

    public final MainActivity activity;

}
