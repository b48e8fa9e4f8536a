package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's Cancel button: it closes the dialog and keeps nothing.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel rather than dismiss, so the dialog's cancel listener, if set, also runs.
        dialog.cancel();
    }
}
