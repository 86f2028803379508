/*
 * Handles a tab click using the clicked view's index among tabsContainer's children. A view
 * outside that container gives -1 and is ignored. A different tab is selected through selectTab
 * and reported with onTabSelect, and the current tab is only reported with onTabReselect. The
 * listener may be null.
 */
package app.widget.listener;

import android.view.View;

import com.lormevio.qygf.widgets.SlidingTabLayout3;

import com.flyco.tablayout.listener.OnTabSelectListener;

public final class SlidingTabClickListener implements View.OnClickListener {

    public final SlidingTabLayout3 tabLayout;

    @Override
    public final void onClick(View view) {
        int pos = this.tabLayout.tabsContainer.indexOfChild(view);
        if (pos != -1 && tabLayout.getCurrentTab() != pos) {
            this.tabLayout.selectTab(pos);
            OnTabSelectListener listener = tabLayout.onPageSelectListener;
            if (listener != null) {
                listener.onTabSelect(pos);
            }
        } else if (pos != -1) {
            OnTabSelectListener listener2 = tabLayout.onPageSelectListener;
            if (listener2 != null) {
                listener2.onTabReselect(pos);
            }
        }
    }

    public SlidingTabClickListener(SlidingTabLayout3 tabLayout2) {
        this.tabLayout = tabLayout2;
    }

}
