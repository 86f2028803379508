/*
 * On each click, decrements the view's num, shows the new value, re-enables the add button, and
 * passes the new value to numChangeListener when one is set.
 */
package app.widget.listener;

import android.view.View;

import com.lormevio.qygf.databinding.LayoutNumModifyBinding;
import com.lormevio.qygf.widgets.NumModifyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NumReduceListener implements View.OnClickListener {

    public final NumModifyView numModifyView;
    public final LayoutNumModifyBinding binding;

    @Override
    public final void onClick(View view) {
        NumModifyView modifyView = this.numModifyView;
        LayoutNumModifyBinding binding = this.binding;
        modifyView.num--;
        // No lower bound is checked here. Disabling the reduce button when num reaches 1, for
        // example going from 2 to 1, is what stops further decrements.
        if (modifyView.num == 1) {
            binding.tvReduce.setEnabled(false);
        }

        binding.tvAdd.setEnabled(true);
        binding.tvNum.setText(String.valueOf(modifyView.num));
        Function1<? super Long, Unit> callback = modifyView.numChangeListener;
        if (callback != null) {
            callback.invoke(modifyView.num);
        }
    }

    public NumReduceListener(NumModifyView numModifyView, LayoutNumModifyBinding layoutNumModifyBinding) {
        this.numModifyView = numModifyView;
        this.binding = layoutNumModifyBinding;
    }

}
