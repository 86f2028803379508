/*
 * Routes clicks for two screens through one listener: the constructor stores an owner object and a
 * type code, and onClick casts the owner according to that code. Type 0 expects a GameMineActivity
 * and opens HomeActivity with an "index" extra of 2; any other value expects a BottomDateFragment
 * whose picked date it hands to that fragment's result listener.
 */
package app.phone;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lormevio.qygf.databinding.FragmentBottomDateBinding;
import com.lormevio.qygf.ui.act.GameMineActivity;
import com.lormevio.qygf.ui.act.HomeActivity;

import dialog.BottomDateFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int type;

    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // owner must match the branch, so pairing a type with the wrong owner fails with
        // ClassCastException at the cast.
        switch (this.type) {
            case 0:
                GameMineActivity activity = (GameMineActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, (Class<?>) HomeActivity.class);
                intent.putExtra("index", 2);
                activity.startActivity(intent);
                return;
            default:
                BottomDateFragment fragment = (BottomDateFragment) this.owner;
                int style = BottomDateFragment.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final BottomDateFragment.OnDateResultListener resultListener = fragment.resultListener;
                final ViewBinding binding = fragment.binding;
                // Throws if the fragment's binding is null, so this branch needs the fragment's
                // view to still exist when the click arrives.
                Intrinsics.checkNotNull(binding);
                String value = ((FragmentBottomDateBinding) binding).datePicker.getDateByDmy();
                Intrinsics.checkNotNullExpressionValue(value, "mViewBind.datePicker.dateByDmy");
                resultListener.onResult(value);
                // Runs only after the result listener has already received the date string.
                fragment.a(false, false);
                return;
        }
    }
}
