/*
 * A click listener with three behaviours picked by kind, and it casts its three payload fields to
 * the types that kind expects. Kind 0 dismisses a dialog and passes the edit field's text to a
 * one-argument callback. Kind 1 flips an item's checked flag, runs a callback, then redraws the
 * whole list. Any other kind handles a tap in a horizontal tab strip: it scrolls and rescales the
 * tabs, records the new selection on the TabHorizontalView, and then reports the position.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.DialogPhoneModifyGroupBinding;
import com.lormevio.qygf.databinding.LayoutTabHorizontalBinding;
import com.lormevio.qygf.widgets.TabHorizontalView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChoiceClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) this.first;
                Function1 function1 = (Function1) this.second;
                DialogPhoneModifyGroupBinding dialogPhoneModifyGroupBinding = (DialogPhoneModifyGroupBinding) this.third;
                dialog.dismiss();
                function1.invoke(String.valueOf(dialogPhoneModifyGroupBinding.etContent.getText()));
                return;
            case 1:
                PhoneInstance phoneInstance = (PhoneInstance) this.first;
                Function0 function0 = (Function0) this.second;
                RecyclerView recyclerView = (RecyclerView) this.third;
                phoneInstance.setChecked(!phoneInstance.isChecked());
                function0.invoke();
                // notifyDataSetChanged rebinds every row, so the toggled item's new checked state
                // is drawn without tracking its position.
                RecyclerUtilsKt.getBindingAdapter(recyclerView).notifyDataSetChanged();
                return;
            default:
                BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) this.first;
                TabHorizontalView tabHorizontalView = (TabHorizontalView) this.second;
                LayoutTabHorizontalBinding layoutTabHorizontalBinding = (LayoutTabHorizontalBinding) this.third;
                // Tapping the tab that is already selected does nothing; selectIndex is compared
                // with the holder's current layout position.
                if (bindingViewHolder.getLayoutPosition() != tabHorizontalView.selectIndex) {
                    // Scroll the tapped tab towards the screen centre, enlarge it and shrink the previous one
                    int left = (view.getLeft() + (view.getWidth() / 2)) - (tabHorizontalView.getResources().getDisplayMetrics().widthPixels / 2);
                    // A scroll is requested only when the list can still move in that direction,
                    // so nothing is requested once that edge is reached.
                    if ((left > 0 && layoutTabHorizontalBinding.rvList.canScrollHorizontally(1)) || (left < 0 && layoutTabHorizontalBinding.rvList.canScrollHorizontally(-1))) {
                        layoutTabHorizontalBinding.rvList.smoothScrollBy(left, 0);
                    }
                    view.animate().scaleX(1.12f).scaleY(1.12f).setDuration(200L);
                    // The previous anchor is shrunk back to normal size only when it is a
                    // different view, so the enlargement just applied is not reset.
                    if (!Intrinsics.areEqual(view, tabHorizontalView.getAnchorView())) {
                        View view2 = tabHorizontalView.getAnchorView();
                        if (view2 != null) {
                            view2.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L);
                        }
                    }
                    // The anchor view and selectIndex are updated before the listener runs, so the
                    // listener already sees the new selection.
                    tabHorizontalView.setAnchorView(view);
                    tabHorizontalView.selectIndex = bindingViewHolder.getLayoutPosition();
                    Function1 function12 = tabHorizontalView.getSelectListener();
                    if (function12 != null) {
                        function12.invoke(Integer.valueOf(bindingViewHolder.getLayoutPosition()));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
