/*
 * When a default avatar is clicked, stores its default URL as the picker dialog's chosen
 * avatarUrl. It then loads that image into the binding's current-avatar ImageView so the choice
 * shows at once.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.checklink.ImageLoader;

import com.lormevio.qygf.bean.res.DefaultAvatar;
import com.lormevio.qygf.databinding.FragmentBottomAvatarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultAvatarClickListener implements View.OnClickListener {
    public final FragmentBottomAvatarBinding binding;
    public final AvatarPickerDialog viewModel;
    public final DefaultAvatar model;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        Intrinsics.checkNotNullParameter(this.model, "$model");
        Intrinsics.checkNotNullParameter(this.binding, "$this_apply");
        String defaultUrl = model.getDefaultUrl();
        // The Kotlin setter contract is checked by hand: a null URL throws here, before avatarUrl
        // is written, so this path never sets the field to null.
        Intrinsics.checkNotNullParameter(defaultUrl, "<set-?>");
        viewModel.avatarUrl = defaultUrl;
        ImageView ivCurrentAvatar = binding.ivCurrentAvatar;
        Intrinsics.checkNotNullExpressionValue(ivCurrentAvatar, "ivCurrentAvatar");
        // The preview is loaded only after the field is updated, so the shown image and the stored
        // choice come from the same model.
        ImageLoader.loadImage(ivCurrentAvatar, model.getDefaultUrl());
    }

    public DefaultAvatarClickListener(AvatarPickerDialog viewModel, DefaultAvatar model, FragmentBottomAvatarBinding binding) {
        this.viewModel = viewModel;
        this.model = model;
        this.binding = binding;
    }
}
