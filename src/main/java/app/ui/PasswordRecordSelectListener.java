/*
 * When a history row is picked, fills the login fragment's account with the record's phone and the
 * record itself, then closes the history popup.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.lormevio.qygf.bean.res.PasswordLoginRecord;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordRecordSelectListener implements View.OnClickListener {
    public final LoginPwdFragment owner;
    public final PasswordLoginRecord record;
    public final PopupWindow popup;

    public PasswordRecordSelectListener(LoginPwdFragment owner, PasswordLoginRecord record, PopupWindow popup) {
        this.owner = owner;
        this.record = record;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        LoginPwdFragment owner = this.owner;
        PasswordLoginRecord record = this.record;
        PopupWindow popup = this.popup;
        int i = LoginPwdFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(record, "$record");
        Intrinsics.checkNotNullParameter(popup, "$popup");
        String phone = record.getPhone();
        owner.fillAccount(phone, record);
        // Dismissal comes after filling, so any dismiss listener on the popup runs once the
        // account already holds the chosen record.
        popup.dismiss();
    }
}
