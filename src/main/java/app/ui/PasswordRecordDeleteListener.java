/*
 * Deletes one saved password-login record from both persistent history and the popup's shown list.
 * Storage comes first: under a lock on PasswordLoginHistory it reloads the history, keeps every
 * record whose phone differs and saves what is left. The UI is touched only if that save succeeds.
 * It then removes the record from the list and clears the phone field if it held that number.
 * After refreshing the adapter, it hides the history icon when the list is empty and either closes
 * the popup or shrinks it.
 */
package app.ui;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.phone2.ViewExtKt;

import util.ToastUtils;

import androidx.viewbinding.ViewBinding;

import com.lormevio.qygf.bean.res.PasswordLoginRecord;
import com.lormevio.qygf.databinding.FragmentLoginPwdBinding;
import com.lormevio.qygf.utils.helper.PasswordLoginHistory;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordRecordDeleteListener implements View.OnClickListener {
    public final PasswordLoginRecord record;
    public final List records;
    public final LoginPwdFragment owner;
    public final PasswordLoginHistoryAdapter adapter;
    public final PopupWindow popup;
    public final int position;

    public PasswordRecordDeleteListener(PasswordLoginRecord record, List records, LoginPwdFragment owner, PasswordLoginHistoryAdapter adapter, PopupWindow popup, int position) {
        this.record = record;
        this.records = records;
        this.owner = owner;
        this.adapter = adapter;
        this.popup = popup;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PasswordLoginRecord record = this.record;
        List records = this.records;
        LoginPwdFragment owner = this.owner;
        BaseAdapter adapter = this.adapter;
        PopupWindow popup = this.popup;
        int position = this.position;
        int i = LoginPwdFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(record, "$record");
        Intrinsics.checkNotNullParameter(records, "$records");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Intrinsics.checkNotNullParameter(popup, "$popup");
        PasswordLoginHistory history = PasswordLoginHistory.INSTANCE;
        String phone = record.getPhone();
        boolean saved;
        // Holding the history object's monitor keeps the load, filter and save together. Other
        // code that also locks on it cannot slip a save in between and have it overwritten.
        synchronized (history) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            Iterable records2 = history.loadHistory();
            ArrayList arrayList = new ArrayList();
            for (Object next : records2) {
                // The filter is by phone, so every stored record with that number is removed, not
                // just this one entry.
                if (!Intrinsics.areEqual(((PasswordLoginRecord) next).getPhone(), phone)) {
                    arrayList.add(next);
                }
            }
            saved = history.save(arrayList);
        }
        // On a failed save the list, field and popup stay as they were, so the screen keeps
        // matching what is stored.
        if (!saved) {
            ToastUtils.show("删除失败，请重试");
            return;
        }
        records.remove(record);
        ViewBinding viewBinding = owner.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        // The account is cleared only when the phone field shows the deleted number; any other
        // typed number is kept.
        if (Intrinsics.areEqual(((FragmentLoginPwdBinding) viewBinding).etPhone.getText().toString(), record.getPhone())) {
            owner.fillAccount("", null);
        }
        adapter.notifyDataSetChanged();
        ViewBinding viewBinding2 = owner.getBinding();
        Intrinsics.checkNotNull(viewBinding2);
        ImageView imageView = ((FragmentLoginPwdBinding) viewBinding2).ivHistory;
        Intrinsics.checkNotNullExpressionValue(imageView, "mViewBind.ivHistory");
        ViewExtKt.setVisible(imageView, !records.isEmpty());
        if (records.isEmpty()) {
            popup.dismiss();
            return;
        }
        // position is used as a per-row height and at most four rows count; for example, 6 records
        // with position 120 give 4 × 120 = 480.
        popup.setHeight(Math.min(records.size(), 4) * position);
        ViewBinding viewBinding3 = owner.getBinding();
        Intrinsics.checkNotNull(viewBinding3);
        FragmentLoginPwdBinding fragmentLoginPwdBinding = (FragmentLoginPwdBinding) viewBinding3;
        // Re-anchors the popup to the phone input container at the new height, keeping its current
        // width.
        popup.update(fragmentLoginPwdBinding.phoneInputContainer, 0, 0, popup.getWidth(), popup.getHeight());
    }
}
