/*
 * Handles a tab click by reading the tab index from the clicked view's tag, which must hold an
 * Integer. A different tab is made current and reported with onTabSelect, while a click on the
 * current tab only reports onTabReselect. The layout's listener may be null, in which case nothing
 * is reported.
 */
package app.widget.listener;

import android.view.View;

import com.lormevio.qygf.widgets.CommonTabLayout2;

import com.flyco.tablayout.listener.OnTabSelectListener;

public final class CommonTabClickListener implements View.OnClickListener {

    public final CommonTabLayout2 tabLayout;

    @Override
    public final void onClick(View view) {
        int pos = (Integer) view.getTag();
        if (tabLayout.getCurrentTab() != pos) {
            tabLayout.setCurrentTab(pos);
            OnTabSelectListener listener = tabLayout.onPageSelectListener;
            if (listener != null) {
                listener.onTabSelect(pos);
            }
        } else {
            OnTabSelectListener listener2 = tabLayout.onPageSelectListener;
            if (listener2 != null) {
                listener2.onTabReselect(pos);
            }
        }
    }

    public CommonTabClickListener(CommonTabLayout2 tabLayout) {
        this.tabLayout = tabLayout;
    }

}
