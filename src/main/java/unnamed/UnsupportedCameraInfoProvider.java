/*
 * Camera info lookup that never returns a value: every call throws UnsupportedOperationException,
 * whatever provider and store are passed.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraProvider;

public abstract class UnsupportedCameraInfoProvider {
    public static CameraInfo getCameraInfo(CameraProvider cameraProvider, CameraStore cameraStore) {
        throw new UnsupportedOperationException("The camera provider is not implemented properly.");
    }
}
