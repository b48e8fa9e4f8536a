package unnamed;

import android.widget.CompoundButton;

/**
 * The tweak dialog's "V2ray config is a URI" box. The choice is shown only: the tweak does not
 * store it, and a loaded tweak shows it checked.
 */
public final class BooleanCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public BooleanCheckListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }
}
