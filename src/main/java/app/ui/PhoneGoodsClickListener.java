/*
 * Single-choice selection for phone goods. A click unchecks every PhoneGoodsInfo among the
 * adapter's models and checks the clicked one. It then stores that item on the fragment, pushes it
 * to the activity and redraws the list.
 */
package app.ui;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.lormevio.qygf.bean.res.PhoneGoodsInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneGoodsClickListener implements View.OnClickListener {
    public final PhoneGoodsInfo model;
    public final PhoneGoodsFragment owner;
    public final BindingAdapter adapter;

    public PhoneGoodsClickListener(BindingAdapter adapter, PhoneGoodsInfo model, PhoneGoodsFragment owner) {
        this.adapter = adapter;
        this.model = model;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.adapter, "$this_setup");
        Intrinsics.checkNotNullParameter(this.model, "$model");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Iterable<Object> models = adapter.getModels();
        if (models != null) {
            for (Object next : models) {
                // Models of other types are skipped, so rows that are not goods keep their own
                // state.
                if (next instanceof PhoneGoodsInfo) {
                    ((PhoneGoodsInfo) next).setChecked(false);
                }
            }
        }
        model.setChecked(true);
        owner.setGoodsInfo(model);
        // This is pushed after setGoodsInfo, so the activity receives the newly chosen item.
        owner.pushGoodsToActivity();
        adapter.notifyDataSetChanged();
    }
}
