/*
 * Wraps an adapter so that each newly bound item slides up from one own height below into its
 * laid-out position; an unmeasured view has height 0 and so does not move.
 */
package app.recycler.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SlideInAnimationAdapter extends BaseAnimationAdapter {
    public SlideInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public final Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", (float) view.getMeasuredHeight(), 0.0f)};
    }
}
