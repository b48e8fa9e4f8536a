/*
 * Gives CameraX a Camera2-based camera factory: each newInstance call builds a new
 * Camera2CameraFactory from the context, thread config, camera store and long argument, unchanged,
 * and any InitializationException it throws reaches the caller.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class Camera2FactoryProvider implements CameraFactory.Provider {
    @Override // androidx.camera.core.impl.CameraFactory.Provider
    public final CameraFactory newInstance(Context context, CameraThreadConfig cameraThreadConfig, CameraStore cameraStore, long j) throws InitializationException {
        return new Camera2CameraFactory(context, cameraThreadConfig, cameraStore, j);
    }
}
