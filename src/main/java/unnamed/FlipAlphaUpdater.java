package unnamed;

import android.animation.ValueAnimator;

import com.v2ray.ang.util.FlipShareView;

/**
 * Dims the FlipShareView as the animated value leaves 0: fully opaque at 0, and transparent at
 * plus or minus range.
 */
public final class FlipAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FlipShareView view;
    public final int range;

    public FlipAlphaUpdater(FlipShareView view, int range) {
        this.view = view;
        this.range = range;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // With range 200, an animated value of 50 or -50 gives alpha 0.75. The animator's values
        // must be Floats, and range must not be 0.
        this.view.setAlpha(1f - Math.abs((Float) animation.getAnimatedValue()) / this.range);
    }
}
