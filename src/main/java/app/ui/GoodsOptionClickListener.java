package app.ui;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.lormevio.qygf.bean.res.ToolsMallGoodsOption;
import com.lormevio.qygf.bean.res.ToolsMallGoodsOptionsRes;
import com.lormevio.qygf.databinding.ItemMallGoodsOptionsBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the clicked goods option the only checked option in the dialog's option list.
 */
public final class GoodsOptionClickListener implements View.OnClickListener {
    public final ItemMallGoodsOptionsBinding binding;
    public final BindingAdapter adapter;
    public final GoodsOptionDialog viewModel;
    public final ToolsMallGoodsOption option;

    @Override
    public final void onClick(View v) {
        GoodsOptionDialog viewModel = this.viewModel;
        ToolsMallGoodsOption model = this.option;
        ItemMallGoodsOptionsBinding item = this.binding;
        BindingAdapter onBind = this.adapter;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(item, "$this_apply");
        Intrinsics.checkNotNullParameter(onBind, "$this_setup");
        // Every option is unchecked first, so only one stays checked. If optionsRes or its data is
        // null, no other option is cleared and only the clicked one is marked.
        ToolsMallGoodsOptionsRes toolsMallGoodsOptionsRes = viewModel.getOptionsRes();
        if (toolsMallGoodsOptionsRes != null) {
            List<ToolsMallGoodsOption> data = toolsMallGoodsOptionsRes.getData();
            if (data != null) {
                for (ToolsMallGoodsOption toolsMallGoodsOption : data) {
                    toolsMallGoodsOption.setChecked(false);
                    item.getRoot().setSelected(false);
                }
            }
        }
        // The dialog records the choice before the model is marked checked.
        viewModel.selectOption(model);
        model.setChecked(true);
        item.getRoot().setSelected(true);
        // Rebinds every row, not only the clicked one, so rows that were unchecked in the loop
        // redraw too.
        onBind.notifyDataSetChanged();
    }

    public GoodsOptionClickListener(GoodsOptionDialog goodsOptionDialog, ToolsMallGoodsOption toolsMallGoodsOption, ItemMallGoodsOptionsBinding itemMallGoodsOptionsBinding, BindingAdapter bindingAdapter) {
        this.viewModel = goodsOptionDialog;
        this.option = toolsMallGoodsOption;
        this.binding = itemMallGoodsOptionsBinding;
        this.adapter = bindingAdapter;
    }
}
