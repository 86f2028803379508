/*
 * Scroll listener for the article detail page that sets the back-to-top button's visibility from
 * the vertical scroll offset, making it visible once the offset passes 200 pixels.
 */
package app.phone;

import android.view.View;
import android.widget.ImageView;

import com.lormevio.qygf.databinding.ActivityDicvoerArticleDetailBinding;
import com.lormevio.qygf.ui.act.DiscoverArticleDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import app.phone2.ViewExtKt;

public final class ScrollTopListener implements View.OnScrollChangeListener {
    public final ActivityDicvoerArticleDetailBinding binding;

    public ScrollTopListener(ActivityDicvoerArticleDetailBinding binding) {
        this.binding = binding;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        ImageView ivTopBtn = binding.ivTopBtn;
        Intrinsics.checkNotNullExpressionValue(ivTopBtn, "ivTopBtn");
        // The threshold is strict, so at exactly 200 the button is not made visible. Only scrollY
        // matters; horizontal scroll is ignored.
        ViewExtKt.setVisible(ivTopBtn, scrollY > 200);
    }
}
