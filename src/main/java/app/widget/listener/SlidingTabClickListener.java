package app.widget.listener;

import android.view.View;

import com.lormevio.qygf.widgets.SlidingTabLayout3;

import tab.OnPageSelectListener;

public final class SlidingTabClickListener implements View.OnClickListener {

    public final SlidingTabLayout3 tabLayout;

    @Override
    public final void onClick(View view) {
        // -1 means the clicked view is not a child of the tabs container, so the click is ignored.
        int pos = this.tabLayout.tabsContainer.indexOfChild(view);
        if (pos != -1) {
            this.tabLayout.selectTab(pos);
            OnPageSelectListener listener = tabLayout.onPageSelectListener;
            if (listener != null) {
                listener.onPageSelected(pos);
            }
            OnPageSelectListener listener2 = tabLayout.onPageSelectListener;
            if (listener2 != null) {
                listener2.onPageReselected();
            }
        }
    }

    public SlidingTabClickListener(SlidingTabLayout3 tabLayout2) {
        this.tabLayout = tabLayout2;
    }

}
