/*
 * Dispatches clicks for group moving, the group menu of NorriNiaMenuDialogFragment and generic
 * confirm dialogs. Case 0 hands the chosen group to PhoneGroupMoveActivity.updateGroupInfo. Case 1
 * turns the fragment's groupMenuList into check-marked menu entries and shows them in a popup
 * anchored at clPhoneAll, with PlayMenuSelectListener receiving the choice. The default dismisses
 * the dialog and then runs the callback.
 */
package app.phone;

import android.app.Dialog;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevio.qygf.bean.MenuGroupCheckBean;
import com.lormevio.qygf.bean.MenuTxtCheckBean;
import com.lormevio.qygf.bean.res.PhoneGroupExpandInfo;
import com.lormevio.qygf.databinding.DialogNorriNiaMenuBinding;
import com.lormevio.qygf.ui.act.PhoneGroupMoveActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui.NorriNiaMenuDialogFragment;
import app.ui.PlayMenuSelectListener;

/**
 * type picks the branch, and owner and extra must match it. 0 takes PhoneGroupMoveActivity and a
 * group, 1 takes NorriNiaMenuDialogFragment and its binding, any other value takes a Dialog and a
 * Function0.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object extra;
    public final Object owner;
    public final int type;

    public DialogClickListener(Object owner, Object extra, int type) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                PhoneGroupMoveActivity activity = (PhoneGroupMoveActivity) this.owner;
                PhoneGroupExpandInfo group = (PhoneGroupExpandInfo) this.extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(group, "$group");
                PhoneGroupMoveActivity.updateGroupInfo(activity, group);
                return;
            case 1:
                NorriNiaMenuDialogFragment fragment = (NorriNiaMenuDialogFragment) this.owner;
                DialogNorriNiaMenuBinding binding = (DialogNorriNiaMenuBinding) this.extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_bindGroupList");
                ConstraintLayout clPhoneAll = binding.clPhoneAll;
                Intrinsics.checkNotNullExpressionValue(clPhoneAll, "clPhoneAll");
                Iterable groupMenuList = fragment.groupMenuList;
                // Presizes the list to the group count when groupMenuList is a Collection,
                // otherwise to 10.
                ArrayList<MenuTxtCheckBean> menuList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupMenuList, 10));
                for (MenuGroupCheckBean bean : (Iterable<MenuGroupCheckBean>) groupMenuList) {
                    // An entry is checked only when its id equals currentGroupId, and areEqual
                    // also treats two null ids as equal. With ids 1, 2 and 3 and currentGroupId 2,
                    // only the second entry is checked.
                    menuList.add(new MenuTxtCheckBean(bean.getGroupNameWithNum(), bean.getId(), Intrinsics.areEqual(bean.getId(), fragment.currentGroupId)));
                }
                // The popup shows the list built above, and the selection goes to a new
                // PlayMenuSelectListener that holds the same fragment and binding.
                fragment.showResolutionPopup(clPhoneAll, menuList, new PlayMenuSelectListener(fragment, binding));
                return;
            default:
                Dialog dialog = (Dialog) this.owner;
                Function0 callBack = (Function0) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                // Dismissing before invoking means the callback runs with the dialog already
                // closed.
                dialog.dismiss();
                callBack.invoke();
                return;
        }
    }
}
