/*
 * When the count field loses focus while empty, writes "1" into it so it is not left blank.
 * Gaining focus, or losing it with text present, changes nothing.
 */
package app.widget.listener;

import android.view.View;

import com.lormevio.qygf.databinding.LayoutNumModifyInputBinding;

public final class NumFocusListener implements View.OnFocusChangeListener {

    public final LayoutNumModifyInputBinding binding;

    @Override
    public final void onFocusChange(View view, boolean z) {
        LayoutNumModifyInputBinding binding = this.binding;
        if (!z && binding.tvNum.getText().toString().length() == 0) {
            binding.tvNum.setText("1");
        }
    }

    public NumFocusListener(LayoutNumModifyInputBinding layoutNumModifyInputBinding) {
        this.binding = layoutNumModifyInputBinding;
    }

}
