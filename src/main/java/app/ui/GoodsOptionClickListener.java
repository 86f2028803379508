/*
 * Single-choice selection for mall goods options. A click unchecks every option in the dialog's
 * current options result and tells the dialog which option was picked. It then marks this option
 * checked and its row root selected, and redraws the whole adapter so the other rows show their
 * cleared state.
 */
package app.ui;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.lormevio.qygf.bean.res.ToolsMallGoodsOption;
import com.lormevio.qygf.bean.res.ToolsMallGoodsOptionsRes;
import com.lormevio.qygf.databinding.ItemMallGoodsOptionsBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsOptionClickListener implements View.OnClickListener {
    public final ItemMallGoodsOptionsBinding binding;
    public final BindingAdapter adapter;
    public final GoodsOptionDialog viewModel;
    public final ToolsMallGoodsOption option;

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        Intrinsics.checkNotNullParameter(this.option, "$model");
        Intrinsics.checkNotNullParameter(this.binding, "$this_apply");
        Intrinsics.checkNotNullParameter(this.adapter, "$this_setup");
        ToolsMallGoodsOptionsRes optionsRes = viewModel.getOptionsRes();
        // With no options result or no data list the clearing loop is skipped, and only this
        // option is marked checked.
        if (optionsRes != null) {
            List<ToolsMallGoodsOption> data = optionsRes.getData();
            if (data != null) {
                for (ToolsMallGoodsOption goodsOption : data) {
                    goodsOption.setChecked(false);
                    binding.getRoot().setSelected(false);
                }
            }
        }
        viewModel.selectOption(option);
        option.setChecked(true);
        binding.getRoot().setSelected(true);
        // A full refresh is needed because other rows' checked flags changed without their views
        // being touched.
        adapter.notifyDataSetChanged();
    }

    public GoodsOptionClickListener(GoodsOptionDialog viewModel, ToolsMallGoodsOption option, ItemMallGoodsOptionsBinding binding, BindingAdapter adapter) {
        this.viewModel = viewModel;
        this.option = option;
        this.binding = binding;
        this.adapter = adapter;
    }
}
