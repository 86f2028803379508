// Stand-in for BannerViewPager's indicator gravity constants under the name the project imports
// (indicator.IndicatorGravity), written for this project. Values are horizontal android.view.Gravity flags.
package indicator;

import android.view.Gravity;

public final class IndicatorGravity {
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;

    private IndicatorGravity() {
    }
}
