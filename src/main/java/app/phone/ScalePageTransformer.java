/*
 * Page transformer that resets each page to full scale on every call, ignoring the position
 * argument; one shared object is exposed as instance.
 */
package app.phone;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lormevio.qygf.ui.act.PhoneCommandActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    public static final ScalePageTransformer instance = new ScalePageTransformer();

    @Override
    public final void transformPage(View view, float f) {
        Intrinsics.checkNotNullParameter(view, "page");
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }
}
