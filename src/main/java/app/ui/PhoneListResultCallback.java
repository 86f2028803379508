/*
 * Handles the result of a phone-selection activity. On RESULT_OK with a non-empty phoneList extra,
 * it parses that JSON into a list of PhoneInstance and stores it on the fragment. It then hides
 * the select prompt and shows the first instance's grade icon and name. A count tip is shown only
 * when more than one device was chosen, and the confirm button is refreshed last. Any other result
 * code, a missing intent or an empty extra leaves the fragment unchanged.
 */
package app.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.phone2.ViewExtKt;
import app.checklink.ImageLoader;
import app.ui2.GsonUtil;
import kotlin.collections.CollectionsKt;

import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.FragmentPhoneAuthorizeBinding;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class PhoneListResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PhoneAuthorizeFragment fragment;

    public PhoneListResultCallback(PhoneAuthorizeFragment phoneAuthorizeFragment) {
        this.fragment = phoneAuthorizeFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        PhoneAuthorizeFragment this$0 = this.fragment;
        ActivityResult activityResult = obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is Activity.RESULT_OK; a cancel (0) or any other code is ignored.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            String stringExtra = (intent == null) ? null : intent.getStringExtra("phoneList");
            // A null string and a zero-length string both skip parsing, so fromJson is never given
            // an empty input.
            if (!(stringExtra == null || stringExtra.length() == 0)) {
                Intrinsics.stringPlus("PhoneAuthorizeFragment  phoneListJsonStr = ", stringExtra);
                GsonUtil gsonUtil = GsonUtil.INSTANCE;
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // PhoneInstance objects rather than generic maps.
                List<PhoneInstance> list = (List) GsonUtil.gson.fromJson(stringExtra, new TypeToken<List<PhoneInstance>>() {}.getType());
                this$0.setPhoneInstances(list);
                ViewBinding viewBinding = this$0.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                FragmentPhoneAuthorizeBinding fragmentPhoneAuthorizeBinding = (FragmentPhoneAuthorizeBinding) viewBinding;
                TextView tvPhoneSelect = fragmentPhoneAuthorizeBinding.tvPhoneSelect;
                Intrinsics.checkNotNullExpressionValue(tvPhoneSelect, "tvPhoneSelect");
                ViewExtKt.hide(tvPhoneSelect);
                // CollectionsKt.first throws on an empty list, so this path needs the JSON to hold
                // at least one instance.
                PhoneInstance first = CollectionsKt.first(list);
                ImageView ivIcon = fragmentPhoneAuthorizeBinding.ivIcon;
                Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
                ImageLoader.loadGradeIcon(ivIcon, first.getGradeName());
                fragmentPhoneAuthorizeBinding.tvName.setText(first.getUserInstanceName());
                // For example, 3 instances show the tip with 3 filled into the %s slot, while a
                // single instance hides the tip.
                if (this$0.getPhoneInstances().size() > 1) {
                    TextView tvMorePhoneTip = fragmentPhoneAuthorizeBinding.tvMorePhoneTip;
                    Intrinsics.checkNotNullExpressionValue(tvMorePhoneTip, "tvMorePhoneTip");
                    ViewExtKt.show(tvMorePhoneTip);
                    TextView tvMorePhoneTip2 = fragmentPhoneAuthorizeBinding.tvMorePhoneTip;
                    tvMorePhoneTip2.setText(String.format("等%s台设备", String.valueOf(this$0.getPhoneInstances().size())));
                } else {
                    TextView tvMorePhoneTip3 = fragmentPhoneAuthorizeBinding.tvMorePhoneTip;
                    Intrinsics.checkNotNullExpressionValue(tvMorePhoneTip3, "tvMorePhoneTip");
                    ViewExtKt.hide(tvMorePhoneTip3);
                }
                // This runs after the instances are stored, so the button update sees the new
                // selection.
                this$0.updateConfirmButton(fragmentPhoneAuthorizeBinding);
            }
        }
    }
}
