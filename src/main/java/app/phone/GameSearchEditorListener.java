/*
 * Starts a game search on GameSearchActivity when its TextView reports an editor action.
 */
package app.phone;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lormevio.qygf.ui.act.GameSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GameSearchEditorListener implements TextView.OnEditorActionListener {
    public final GameSearchActivity activity;

    public GameSearchEditorListener(GameSearchActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only action id 3 is consumed; any other id returns false, so the TextView's default
        // editor handling still runs.
        if (actionId != 3) {
            return false;
        }
        activity.startSearch();
        return true;
    }
}
