/*
 * Dispatches one click to one of five behaviours chosen by actionId, with target and extra holding
 * the objects that behaviour works on. Their types depend on actionId, so a mismatched pair fails
 * with a ClassCastException only when clicked. Case 0 switches a video player to another clarity
 * URL and recolours the choice list, case 1 toggles a selected phone pool, case 2 lowers a
 * purchase count, case 3 copies an invite link, and any other id raises a numeric input's value
 * and reports it.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.lormevio.qygf.bean.res.InviteLink;
import com.lormevio.qygf.bean.res.PhonePoolInfo;
import com.lormevio.qygf.databinding.ActivityPhoneRenewGoodsBinding;
import com.lormevio.qygf.databinding.LayoutNumModifyInputBinding;
import com.lormevio.qygf.ui.act.PhoneCdkActivity;
import com.lormevio.qygf.ui.act.pay.PhoneRenewGoodsActivity;
import com.lormevio.qygf.widgets.NumModifyInputView;

import java.util.Objects;

import util.ToastUtils;

import app.ui.InviteLinkFragment;

// Handles one of several click actions, picked by actionId.
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Only 0 to 3 have their own case; every other value falls through to the increment branch.
     */
    public final int actionId;
    public final Object extra;
    public final Object target;

    @Override
    public final void onClick(View v) {
        int i = 0;
        switch (this.actionId) {
            case 0:
                JzvdStd this_apply = (JzvdStd) this.target;
                LinearLayout currentScrambleView = (LinearLayout) this.extra;
                int i2 = JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT;
                Objects.requireNonNull(this_apply);
                // The tag must be a boxed Integer giving the entry's position in the data source's
                // URL list; a null or differently typed tag throws here.
                int index = ((Integer) v.getTag()).intValue();
                JZDataSource urlList = this_apply.jzDataSource;
                // urlList is the same object as jzDataSource, so this already changes the player's
                // source; the reassignment below stores the same reference.
                urlList.currentUrlIndex = index;
                // Read before onStatePreparingChangeUrl() runs, so the stored position is the one at the moment of the
                // click.
                long currentPosition = this_apply.getCurrentPositionWhenPlaying();
                this_apply.jzDataSource = urlList;
                // Passes the old position on so the player can seek the new URL to where the old
                // one was.
                this_apply.seekToInAdvance = currentPosition;
                this_apply.onStatePreparingChangeUrl();
                this_apply.titleTextView.setText(urlList.title);
                this_apply.clarity.setText(this_apply.jzDataSource.getCurrentKey().toString());
                // Assumes the children are in the same order as the URL list: with three entries
                // and index 1, child 1 turns red and children 0 and 2 white.
                int scrambleViewCount = currentScrambleView.getChildCount();
                while (i < scrambleViewCount) {
                    if (i == this_apply.jzDataSource.currentUrlIndex) {
                        ((TextView) currentScrambleView.getChildAt(i)).setTextColor(Color.parseColor("#fff85959"));
                    } else {
                        ((TextView) currentScrambleView.getChildAt(i)).setTextColor(Color.parseColor("#ffffff"));
                    }
                    i++;
                }
                // The popup may not exist; dismissal is skipped when it is null.
                PopupWindow popupWindow = this_apply.clarityPopWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 1:
                PhoneCdkActivity this$0 = (PhoneCdkActivity) this.target;
                PhonePoolInfo pool = (PhonePoolInfo) this.extra;
                PhoneCdkActivity.Launcher launcher = PhoneCdkActivity.launcher;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(pool, "$pool");
                String id = pool.getId();
                // Tapping the already selected pool clears the selection, tapping any other
                // selects it; areEqual also copes with a null id or null selection.
                this$0.selectedPoolId = Intrinsics.areEqual(id, this$0.selectedPoolId) ? null : id;
                this$0.renderPhonePool();
                return;
            case 2:
                PhoneRenewGoodsActivity thisModifySucceed = (PhoneRenewGoodsActivity) this.target;
                ActivityPhoneRenewGoodsBinding this_run = (ActivityPhoneRenewGoodsBinding) this.extra;
                PhoneRenewGoodsActivity.Companion companion = PhoneRenewGoodsActivity.companion;
                Intrinsics.checkNotNullParameter(thisModifySucceed, "this$0");
                Intrinsics.checkNotNullParameter(this_run, "$this_run");
                // The count never drops below 1 here: at 1 the click does nothing, at 3 it becomes
                // 2, the label shows 2 and the total is recomputed.
                if (thisModifySucceed.buyNum != 1) {
                    int i4 = --thisModifySucceed.buyNum;
                    this_run.tvNum.setText(String.valueOf(i4));
                    thisModifySucceed.updateTotal();
                    return;
                }
                return;
            case 3:
                InviteLinkFragment invite = (InviteLinkFragment) this.target;
                InviteLink inviteLink = (InviteLink) this.extra;
                Context requireContext = invite.getContext();
                // getContext() is null once the fragment is detached; the copy is then skipped,
                // but the toast below runs either way.
                if (requireContext != null) {
                    ToastUtils.copyToClipboard(requireContext, inviteLink.getData());
                }
                ToastUtils.showToast("复制成功");
                return;
            default:
                LayoutNumModifyInputBinding this_apply2 = (LayoutNumModifyInputBinding) this.target;
                NumModifyInputView this$02 = (NumModifyInputView) this.extra;
                int i5 = NumModifyInputView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this_apply2.tvNum.clearFocus();
                long j = this$02.num + 1;
                this$02.num = j;
                // The add button is disabled only when the new value lands exactly on maxNum; with
                // maxNum 5, going from 4 to 5 disables it.
                if (j == this$02.maxNum) {
                    this_apply2.ivAdd.setEnabled(false);
                }
                // Re-enabled on every increment, since the value has just risen.
                this_apply2.ivReduce.setEnabled(true);
                this_apply2.tvNum.setText(String.valueOf(this$02.num));
                // Optional listener; when set it gets the new value boxed as a Long.
                Function1 function1 = this$02.numChangeCallback;
                if (function1 != null) {
                    function1.invoke(Long.valueOf(this$02.num));
                    return;
                }
                return;
        }
    }

    /**
     * Argument order differs from field order: obj becomes target, obj2 becomes extra and i
     * selects the action.
     */
    public ClickActionListener(Object obj, Object obj2, int i) {
        this.actionId = i;
        this.target = obj;
        this.extra = obj2;
    }
}
