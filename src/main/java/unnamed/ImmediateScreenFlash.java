/*
 * Screen flash that does no visual work: apply reports completion to the listener at once,
 * ignoring the long argument, and clear has nothing to undo.
 */
package unnamed;

import androidx.camera.core.ImageCapture$ScreenFlash;
import androidx.camera.core.ImageCapture$ScreenFlashListener;

public final class ImmediateScreenFlash implements ImageCapture$ScreenFlash {
    @Override // androidx.camera.core.ImageCapture.ScreenFlash
    public final void apply(long j, ImageCapture$ScreenFlashListener imageCapture$ScreenFlashListener) {
        imageCapture$ScreenFlashListener.onCompleted();
    }

    @Override // androidx.camera.core.ImageCapture.ScreenFlash
    public final void clear() {
    }
}
