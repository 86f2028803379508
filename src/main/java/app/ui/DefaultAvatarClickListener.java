package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.checklink.ImageLoader;

import com.lormevio.qygf.bean.res.DefaultAvatar;
import com.lormevio.qygf.databinding.FragmentBottomAvatarBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chooses a default avatar: stores its URL on the picker dialog and shows it as the current
 * avatar.
 */
public final class DefaultAvatarClickListener implements View.OnClickListener {
    public final FragmentBottomAvatarBinding binding;
    public final AvatarPickerDialog viewModel;
    public final DefaultAvatar model;

    @Override
    public final void onClick(View view) {
        AvatarPickerDialog this$0 = this.viewModel;
        DefaultAvatar model = this.model;
        FragmentBottomAvatarBinding this_apply = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // A null URL makes the not-null check throw before avatarUrl is assigned, so the stored
        // URL never becomes null.
        String str = model.getDefaultUrl();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this$0.avatarUrl = str;
        ImageView ivCurrentAvatar = this_apply.ivCurrentAvatar;
        Intrinsics.checkNotNullExpressionValue(ivCurrentAvatar, "ivCurrentAvatar");
        // The preview loads the same URL that was stored.
        ImageLoader.loadImage(ivCurrentAvatar, model.getDefaultUrl());
    }

    public DefaultAvatarClickListener(AvatarPickerDialog avatarPickerDialog, DefaultAvatar defaultAvatar, FragmentBottomAvatarBinding fragmentBottomAvatarBinding) {
        this.viewModel = avatarPickerDialog;
        this.model = defaultAvatar;
        this.binding = fragmentBottomAvatarBinding;
    }
}
