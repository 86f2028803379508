package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.jzvd.Jzvd;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;
import com.hjq.window.draggable.AbstractWindowDraggableRule;
import com.nortetec.commonplaysdk.BgsSdk;
import com.lormevio.qygf.bean.upload.UploadInfo;
import com.lormevio.qygf.databinding.ActivityGameSearchBinding;
import com.lormevio.qygf.databinding.LayoutFileUploadBinding;
import com.lormevio.qygf.ui.act.GameSearchActivity;
import com.lormevio.qygf.ui.act.NorriNiaBdActivity;
import com.lormevio.qygf.widgets.FileUploadView;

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
                Jzvd.ProgressTimerTask task = (Jzvd.ProgressTimerTask) this.target;
                long position = task.this$0.getCurrentPositionWhenPlaying();
                long duration = task.this$0.getDuration();
                long width = 100;
                // Percent played, computed in long before the int cast. For example, position
                // 30000 and duration 120000 give 100 * 30000 / 120000 = 25. A zero duration
                // divides by 1 instead of throwing.
                int progress = (int) (width * position / (duration == 0 ? 1 : duration));
                task.this$0.onProgress(progress, position, duration);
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
                FileUploadView this$02 = (FileUploadView) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                LayoutFileUploadBinding layoutFileUploadBinding = this$02.binding;
                TextView textView = null;
                // A null binding skips every view update below, but refreshStatus still runs.
                TextView textView2 = layoutFileUploadBinding == null ? null : layoutFileUploadBinding.tvUploadSize;
                if (textView2 != null) {
                    UploadInfo uploadInfo = this$02.uploadInfo;
                    textView2.setText(uploadInfo == null ? null : uploadInfo.getUploadPresentSizeStr());
                }
                LayoutFileUploadBinding layoutFileUploadBinding2 = this$02.binding;
                ProgressBar progressBar = layoutFileUploadBinding2 == null ? null : layoutFileUploadBinding2.progressBar;
                if (progressBar != null) {
                    UploadInfo uploadInfo2 = this$02.uploadInfo;
                    // With no uploadInfo, the size text is cleared and progress drops to 0.
                    progressBar.setProgress(uploadInfo2 == null ? 0 : uploadInfo2.getUploadPresent());
                }
                FileUploadView.refreshStatus(this$02);
                LayoutFileUploadBinding layoutFileUploadBinding3 = this$02.binding;
                if (layoutFileUploadBinding3 != null) {
                    textView = layoutFileUploadBinding3.tvUploadStatus;
                }
                // The status label is written after refreshStatus, so the uploading text is what
                // stays shown.
                if (textView != null) {
                    textView.setText("正在上传");
                }
        }
    }

    public DeferredViewTask(Object target, int i) {
        this.actionId = i;
        this.target = target;
    }
}
