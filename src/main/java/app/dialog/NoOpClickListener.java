package app.dialog;

import android.content.DialogInterface;

/**
 * Dialog button listener whose click does nothing.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Four shared instances, told apart only by variant, so callers can reuse them without
     * allocating.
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
        // No variant changes any state: the dialog closes by itself.
    }

    /**
     * Stored, but onClick never reads it.
     */
    public final int variant;
}
