package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Static forwarders to View's window-insets methods. Each returns the View's own result unchanged.
 */
public abstract class ViewInsetsHelper {
    public static WindowInsets dispatchApplyInsets(View view, WindowInsets paramWindowInsets) {
        int isImeAnimationControlRequestedReflectively = InsetsConfig.value;
        return view.dispatchApplyWindowInsets(paramWindowInsets);
    }

    public static WindowInsets onApplyInsets(View view, WindowInsets paramWindowInsets) {
        return view.onApplyWindowInsets(paramWindowInsets);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
