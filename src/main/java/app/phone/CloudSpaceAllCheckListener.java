/*
 * Handles the select-all checkbox on the cloud space screen. It takes the fragment of the
 * currently selected tab and sets the checked flag of every CloudSpaceFileRecord in that
 * fragment's list to the box's new state. It then redraws the whole list and asks the fragment to
 * recompute its selection state.
 */
package app.phone;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.res.CloudSpaceFileRecord;
import com.lormevio.qygf.databinding.FragmentCloudSpaceListBinding;
import com.lormevio.qygf.ui.act.CloudSpaceActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.CloudSpaceListFragment;

public final class CloudSpaceAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CloudSpaceActivity activity;

    public CloudSpaceAllCheckListener(CloudSpaceActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only user presses act here. A programmatic setChecked on the box leaves isPressed false,
        // so syncing the box from item state cannot reset every item.
        if (compoundButton.isPressed()) {
            CloudSpaceListFragment cloudSpaceListFragment = activity.getFragments().get(activity.getSelectedTab());
            FragmentCloudSpaceListBinding mViewBind = cloudSpaceListFragment.getBinding();
            Intrinsics.checkNotNull(mViewBind);
            RecyclerView rvList = mViewBind.rvList;
            Intrinsics.checkNotNullExpressionValue(rvList, "mViewBind.rvList");
            // Items of other types in the adapter's list are skipped untouched.
            for (Object item : RecyclerUtilsKt.getMutable(rvList)) {
                if (item instanceof CloudSpaceFileRecord) {
                    ((CloudSpaceFileRecord) item).setChecked(isChecked);
                }
            }
            FragmentCloudSpaceListBinding mViewBind2 = cloudSpaceListFragment.getBinding();
            Intrinsics.checkNotNull(mViewBind2);
            RecyclerView rvList2 = mViewBind2.rvList;
            Intrinsics.checkNotNullExpressionValue(rvList2, "mViewBind.rvList");
            // A full refresh is needed because any number of rows may have changed. It must come
            // after the flags are set so rows bind the new values.
            RecyclerUtilsKt.getBindingAdapter(rvList2).notifyDataSetChanged();
            cloudSpaceListFragment.refreshSelectionState();
        }
    }
}
