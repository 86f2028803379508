package app.slider.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.slider.BaseSlider;

import g4.a0_2;
import g4.b0;
import g4.e0_2;

import java.util.ArrayList;

/**
 * Runs when an animation on the given slider ends, passing each entry of the slider's list to a
 * helper.
 */
public final class SliderAnimationEndListener extends AnimatorListenerAdapter {
    public final BaseSlider slider;

    public SliderAnimationEndListener(BaseSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The helper is cast to a0_2 below; a helper of another type throws ClassCastException.
        b0 sliderHelper = e0_2.d(this.slider);
        // Hand every entry of the slider's list to the helper once the animation is over.
        for (v4.a_2 item : (ArrayList<v4.a_2>) this.slider.o) {
            ((a0_2) sliderHelper).a(item);
        }
    }
}
