package unnamed;

import android.animation.ValueAnimator;

import com.v2ray.ang.util.FlipShareView;

/**
 * Turns one FlipShareView item about its horizontal axis to the animated angle.
 */
public final class FlipRotationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FlipShareView view;
    public final int index;

    public FlipRotationUpdater(FlipShareView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float in degrees; at 0 the item faces the viewer.
        this.view.itemList.getChildAt(this.index).setRotationX((Float) animation.getAnimatedValue());
    }
}
