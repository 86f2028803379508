/*
 * Drives the game detail header as the content scrolls: it tints the back icon, switches the
 * status bar font colour and fades in the title bar in proportion to the scroll offset. Every
 * value is recomputed from the binding on each scroll event, so the listener keeps no state of its
 * own.
 */
package app.phone;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.lormevio.qygf.databinding.ActivityGameDetailBinding;
import com.lormevio.qygf.ui.act.GameDetailActivity;
import com.sjyaz.qygf.R;

import androidx.core.graphics.drawable.DrawableCompat;
import util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DetailScrollListener implements View.OnScrollChangeListener {
    public final GameDetailActivity activity;
    public final ActivityGameDetailBinding binding;

    public DetailScrollListener(ActivityGameDetailBinding activityGameDetailBinding, GameDetailActivity gameDetailActivity) {
        this.binding = activityGameDetailBinding;
        this.activity = gameDetailActivity;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ActivityGameDetailBinding activityGameDetailBinding = this.binding;
        GameDetailActivity gameDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(activityGameDetailBinding, "$this_initScrollView");
        Intrinsics.checkNotNullParameter(gameDetailActivity, "this$0");
        // scroll distance over which the title bar fades in
        float fadeDistance = (float) activityGameDetailBinding.clTopContent.getHeight() - activityGameDetailBinding.titleView.getHeight() + ToastUtils.dp2px(40);
        // Guards against a zero or negative distance, which would make the alpha division below
        // divide by zero or flip its sign.
        if (fadeDistance <= 0.0f) {
            fadeDistance = ToastUtils.dp2px(200);
        }
        Drawable drawable = activityGameDetailBinding.ivBack.getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "wrap(ivBack.drawable)");
        boolean darkFont;
        // Past a small threshold the header counts as scrolled: black back icon and dark
        // status-bar text; otherwise white icon and light text.
        if (scrollY > ToastUtils.dp2px(10)) {
            darkFont = true;
            DrawableCompat.setTint(drawable, gameDetailActivity.getColor(R.color.black));
        } else {
            darkFont = false;
            DrawableCompat.setTint(drawable, gameDetailActivity.getColor(R.color.white));
        }
        // ImmersionBar is re-initialised only when the wanted font differs from its current
        // setting, not on every scroll event.
        if (darkFont != ImmersionBar.with(gameDetailActivity).getBarParams().statusBarDarkFont) {
            ImmersionBar.with(gameDetailActivity).statusBarDarkFont(darkFont).init();
        }
        // Example: top content 600 px, title 150 px and dp2px(40) giving 120 make 570; a scroll of
        // 285 px gives alpha 0.5, and any scroll past 570 gives a value above 1.
        activityGameDetailBinding.titleView.setAlpha(scrollY / fadeDistance);
    }
}
