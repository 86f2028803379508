/*
 * Wraps an adapter so that each newly bound item fades in from fully transparent to fully opaque.
 */
package app.recycler.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FadeInAnimationAdapter extends BaseAnimationAdapter {
    public FadeInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public final Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)};
    }
}
