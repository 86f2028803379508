/*
 * Listens to a slider's animation and, once it ends, removes each of the slider's label drawables
 * from the content view overlay, so no label stays drawn over the content afterwards.
 */
package app.slider.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.slider.BaseSlider;

import com.google.android.material.internal.ViewOverlayImpl;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tooltip.TooltipDrawable;

import java.util.ArrayList;

public final class SliderAnimationEndListener extends AnimatorListenerAdapter {
    public final BaseSlider slider;

    public SliderAnimationEndListener(BaseSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewOverlayImpl sliderHelper = ViewUtils.getContentViewOverlay(this.slider);
        // Remove every label of the slider from the content overlay once the animation is over.
        for (TooltipDrawable item : (ArrayList<TooltipDrawable>) this.slider.o) {
            sliderHelper.remove(item);
        }
    }
}
