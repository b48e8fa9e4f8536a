/*
 * Static forwarders to View's window-insets methods: dispatch insets down a hierarchy, let one
 * view apply them, or ask for a new insets pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static WindowInsets dispatchApplyInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    public static WindowInsets onApplyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
