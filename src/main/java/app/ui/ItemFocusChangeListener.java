/*
 * Mirrors focus into selection: whenever the watched view gains or loses focus, the clipboard
 * item's root layout takes the same selected state.
 */
package app.ui;

import android.view.View;

import com.lormevio.qygf.databinding.ItemClipboardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ItemFocusChangeListener implements View.OnFocusChangeListener {
    public final ItemClipboardBinding binding;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(this.binding, "$this_run");
        binding.clRoot.setSelected(hasFocus);
    }

    public ItemFocusChangeListener(ItemClipboardBinding binding) {
        this.binding = binding;
    }
}
