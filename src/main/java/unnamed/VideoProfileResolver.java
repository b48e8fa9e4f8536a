/*
 * Video capability queries that report no support: validated profiles are always null, the encoder
 * check is always false, and the default lookup returns VideoProfileSpec.DEFAULT whatever
 * capabilities, size or dynamic range are given. No method here ever yields an encoder profile.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.DynamicRange;
import androidx.camera.video.VideoCapabilities;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;

public abstract class VideoProfileResolver {
    public static VideoValidatedEncoderProfilesProxy getValidatedProfiles(VideoCapabilities videoCapabilities, Size size, DynamicRange dynamicRange) {
        return null;
    }

    public static VideoProfileSpec getDefaultProfiles(VideoCapabilities videoCapabilities, Size size, DynamicRange dynamicRange) {
        return VideoProfileSpec.DEFAULT;
    }

    public static VideoValidatedEncoderProfilesProxy getValidatedProfilesFor(VideoCapabilities videoCapabilities, VideoProfileSpec videoProfileSpec, DynamicRange dynamicRange) {
        return null;
    }

    public static boolean isEncoderSupported(VideoCapabilities videoCapabilities) {
        return false;
    }
}
