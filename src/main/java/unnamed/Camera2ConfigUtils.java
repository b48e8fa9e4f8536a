/*
 * Adds a capture-request settings override to a Camera2 config builder at the given priority, but
 * only on API level 34 and later.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;

public abstract class Camera2ConfigUtils {
    public static final void applySettingsOverride(Camera2ImplConfig.Builder builder, Config.OptionPriority optionPriority) {
        // A null priority fails here, before the version check, so older devices reject it too.
        Checks.checkNotNullParameter(optionPriority, "priority");
        if (Build.VERSION.SDK_INT >= 34) {
            builder.setCaptureRequestOptionWithPriority(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1, optionPriority);
        }
    }
}
