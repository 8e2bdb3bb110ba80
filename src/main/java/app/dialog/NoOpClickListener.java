package app.dialog;

import android.content.DialogInterface;

import org.belbevio.clearview.MainActivity;

import app.data.Connection;
import app.mode.ModeSelector;
import app.process.ProcessFragment;

/**
 * Click handler that takes no action, for dialog buttons that should just close the dialog.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Four shared instances, one for each variant 0 to 3; they have no state beyond variant, so
     * sharing them is harmless.
     */
    public static final NoOpClickListener first = new NoOpClickListener(0);
    public static final NoOpClickListener second = new NoOpClickListener(1);
    public static final NoOpClickListener third = new NoOpClickListener(2);
    public static final NoOpClickListener fourth = new NoOpClickListener(3);

    public NoOpClickListener(final int variant) {
        this.variant = variant;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // Each branch only reads a static field and then drops the value, so no variant changes
        // any state.
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                final ModeSelector.ModeSelectorCompanion companion = ModeSelector.Companion;
            } else if (variant == 2) {
                final int i = ModeSelector.TitleEditor.DIALOG_ID;
            } else {
                final int o = ProcessFragment.ProcessSelector.DIALOG_ID;
            }
        } else {
            final Connection f = MainActivity.sConnection;
        }
    }

    public final int variant;
}
