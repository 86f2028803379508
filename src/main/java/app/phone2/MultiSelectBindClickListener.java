/*
 * Click listener that toggles one item's checked state, reports the change, then redraws the whole
 * list.
 */
package app.phone2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.res.PhoneInstance;

import kotlin.jvm.functions.Function0;

public final class MultiSelectBindClickListener implements View.OnClickListener {
    public MultiSelectBindClickListener(PhoneInstance model, Function0 onSelectChangeCallBack, RecyclerView recyclerView) {
        this.model = model;
        this.onSelectChangeCallBack = onSelectChangeCallBack;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View it) {
        PhoneInstance model = this.model;
        // XOR with true flips the flag: true becomes false, false becomes true.
        model.setChecked(model.isChecked() ^ true);
        // The callback runs after the flip, so it sees the new checked state.
        this.onSelectChangeCallBack.invoke();
        RecyclerView recyclerView = this.recyclerView;
        // Refreshes every row of the list's binding adapter, not only the clicked row.
        RecyclerUtilsKt.getBindingAdapter(recyclerView).notifyDataSetChanged();
    }

    public final PhoneInstance model;
    public final Function0 onSelectChangeCallBack;
    public final RecyclerView recyclerView;
}
