package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;


import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;
import com.hjq.window.draggable.AbstractWindowDraggableRule;
import com.nortetec.commonplaysdk.BgsSdk;
import com.lormevio.qygf.databinding.ActivityGameSearchBinding;
import com.lormevio.qygf.ui.act.GameSearchActivity;
import com.lormevio.qygf.ui.act.NorriNiaBdActivity;

import app.checklink.ConfigStore;

import app.phone2.ViewExtKt;

import app.ui2.SharedPrefs;

// Runs one of several small deferred UI tasks, picked by actionId.
public final class DeferredViewTask implements Runnable {
    public final int actionId;
    public final Object target;

    @Override
    public final void run() {
        // actionId 1, like any value not listed, runs the default branch.
        switch (this.actionId) {
            case 0:
                // Jzvd.ProgressTimerTask's own posted progress step. The jiaozi library runs it
                // itself and nothing here posts this kind, so there is nothing to run.
                return;
            case 2:
                SearchView _this = (SearchView) this.target;
                if (_this.getEditText().requestFocus()) {
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED. It is sent only when the field
                    // actually took focus.
                    _this.getEditText().sendAccessibilityEvent(8);
                }
                // When an insets controller is used and available, the keyboard is shown through
                // it. Otherwise it goes through InputMethodManager with SHOW_IMPLICIT.
                ViewUtils.showKeyboard(_this.getEditText(), _this.isUseWindowInsetsController());
                return;
            case 3:
                AbstractWindowDraggableRule.b((AbstractWindowDraggableRule) this.target);
                return;
            case 4:
                ActivityGameSearchBinding this_initSearchView = (ActivityGameSearchBinding) this.target;
                GameSearchActivity.Companion companion = GameSearchActivity.Companion;
                Intrinsics.checkNotNullParameter(this_initSearchView, "$this_initSearchView");
                EditText editText = this_initSearchView.etSearch;
                Intrinsics.checkNotNullExpressionValue(editText, "etSearch");
                ViewExtKt.showKeyboard(editText);
                return;
            case 5:
                NorriNiaBdActivity this$0 = (NorriNiaBdActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    // Both reads and SDK calls share one try. An exception in the first part skips
                    // the keyboard setting and is only printed.
                    boolean isVoiceEnabled = ConfigStore.isEnabled("params_phone_config_voice");
                    BgsSdk bgsSdk = this$0.getSdk();
                    if (bgsSdk != null) {
                        bgsSdk.audioPauseOrResume(isVoiceEnabled);
                    }
                    // A missing key counts as false, which makes the remote keyboard active.
                    boolean isKeyboardEnabled = SharedPrefs.getInstance().getBooleanWithDefault("params_phone_config_input_type", false);
                    BgsSdk sdk = this$0.getSdk();
                    // With no SDK instance, the preference is read but nothing is applied.
                    if (sdk != null) {
                        sdk.setRemoteKeyboardActive(!isKeyboardEnabled);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 6:
                View fadeOutAndGone = (View) this.target;
                Intrinsics.checkNotNullParameter(fadeOutAndGone, "$this_fadeOutAndGone");
                // 8 is View.GONE, so the view no longer takes layout space.
                fadeOutAndGone.setVisibility(8);
                return;
            default:
                // FileUploadView's progress update (size, progress bar, status). The view now
                // posts that update itself from its upload listener and nothing here posts this
                // kind, so there is nothing to run.
        }
    }

    public DeferredViewTask(Object target, int i) {
        this.actionId = i;
        this.target = target;
    }
}
