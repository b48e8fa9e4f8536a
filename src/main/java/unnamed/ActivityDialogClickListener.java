package unnamed;

import android.content.DialogInterface;

import com.v2ray.ang.ui.MainActivity;

/**
 * A dialog button of MainActivity's dialogs; kind 2 is the own-server dialog's Exit, which
 * closes the dialog.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityDialogClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The same for every kind and button: it only closes the dialog and stores nothing.
        dialog.dismiss();
    }
}
