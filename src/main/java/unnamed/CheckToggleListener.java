package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * "Use default proxy": while checked, the custom proxy field is disabled.
 */
public final class CheckToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final View target;

    public CheckToggleListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Checked disables the target and unchecked enables it. Only changes trigger this, so the
        // creator must set the initial enabled state.
        this.target.setEnabled(!isChecked);
    }
}
