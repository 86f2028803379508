/*
 * Scales each ViewPager2 page by its distance from the centre. The scale runs linearly between the
 * owner's min and max page scale: the centred page gets the max, and pages one or more widths away
 * get the min.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    public final PhoneMainFragment owner;

    public ScalePageTransformer(PhoneMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void transformPage(View page, float position) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(page, "page");
        // Clamping position to [-1, 1] keeps distant pages at the min scale instead of shrinking
        // them below it.
        if (position < -1.0f) {
            position = -1.0f;
        }
        if (position > 1.0f) {
            position = 1.0f;
        }
        float abs = 1 - Math.abs(position);
        float maxPageScale = owner.getMaxPageScale();
        float minPageScale = owner.getMinPageScale();
        // Linear scale: with min 0.8, max 1.0 and position = 0.5, abs is 0.5 and the scale is 0.9.
        float scale = ((maxPageScale - minPageScale) / ((float) 1)) * abs + minPageScale;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
