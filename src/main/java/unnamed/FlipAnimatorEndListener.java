package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.v2ray.ang.util.FlipShareView;

/**
 * When one item's animation ends, starts the next item's, so the items flip in one by one.
 */
public final class FlipAnimatorEndListener extends AnimatorListenerAdapter {
    public final FlipShareView view;
    public final int index;

    public FlipAnimatorEndListener(FlipShareView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The last item's end starts nothing, which ends the chain. index must be this listener's
        // own position in animatorSets.
        if (this.index + 1 < this.view.animatorSets.size()) {
            this.view.animatorSets.get(this.index + 1).start();
        }
    }
}
