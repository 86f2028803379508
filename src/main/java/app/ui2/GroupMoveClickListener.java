/*
 * Click handler whose two Object fields mean different things for each variant. Variants 0 and 1
 * treat target as a Dialog and payload as a callback, dismissing the dialog before running it.
 * Variant 0 lets the callback be null, and variant 1 throws NullPointerException for it. Any other
 * variant treats target as a PhoneGroupMoveActivity and payload as a PhoneGroupExpandInfo and
 * passes both to updateGroupInfo.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo;
import com.lormevio.qygf.ui.act.PhoneGroupMoveActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMoveClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                // These casts throw ClassCastException when the constructor got objects of other
                // types for this variant.
                Dialog dialog = (Dialog) this.target;
                Function0 callBack = (Function0) this.payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                dialog.dismiss();
                if (callBack != null) callBack.invoke();

                break;
            }
            case 1: {
                Dialog dialog = (Dialog) this.target;
                Function0 positiveCallBack = (Function0) this.payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(positiveCallBack, "$positiveCallBack");
                dialog.dismiss();
                positiveCallBack.invoke();
                break;
            }
            default: {
                PhoneGroupMoveActivity activity = (PhoneGroupMoveActivity) this.target;
                PhoneGroupExpandInfo group = (PhoneGroupExpandInfo) this.payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(group, "$group");
                PhoneGroupMoveActivity.updateGroupInfo(activity, group);
                break;
            }
        }

    }

    /**
     * The argument order is target, payload, variant; nothing is checked until a click.
     */
    public GroupMoveClickListener(Object target, Object payload, int variant) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }
}
