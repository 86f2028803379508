/*
 * Clicks the tab item at a position in the binding's RecyclerView and then records that position
 * as selectIndex; it does not scroll.
 */
package app.widget.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.qygf.databinding.LayoutTabHorizontalBinding;
import com.lormevio.qygf.widgets.TabHorizontalView;

public final class ScrollToPositionRunnable implements Runnable {

    public final TabHorizontalView tabHorizontalView;
    public final int position;

    @Override
    public final void run() {
        TabHorizontalView tabView = this.tabHorizontalView;
        int i;
        i = this.position;
        LayoutTabHorizontalBinding binding = tabView.binding;
        View itemView = null;
        if (binding != null) {
            RecyclerView recyclerView = binding.rvList;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // findViewByPosition returns null for an item that is not laid out, and a missing
                // binding, list or layout manager also leaves itemView null. In that case no click
                // happens, but selectIndex is still updated.
                if (layoutManager != null) {
                    itemView = layoutManager.findViewByPosition(i);
                }
            }
        }

        if (itemView != null) {
            itemView.performClick();
        }
        tabView.selectIndex = i;
    }

    public ScrollToPositionRunnable(TabHorizontalView tabHorizontalView, int position) {
        this.tabHorizontalView = tabHorizontalView;
        this.position = position;
    }

}
