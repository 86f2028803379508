/*
 * Acts either as the activity-result callback of the phone net check page or as the progress
 * callback of a resumable OSS upload, with target holding the PhoneNetCheckActivity in the first
 * role and the UploadInfo in the second. The result path parses the chosen phones from JSON, makes
 * the first one the activity's phone and updates the header views. The progress path copies the
 * byte counts into the upload record, notifies FileUploadOssHelper's listener and saves the record
 * at coarse steps.
 */
package app.phone;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.bean.upload.UploadInfo;
import com.lormevio.qygf.bean.upload.UploadState;
import com.lormevio.qygf.databinding.ActivityPhoneNetCheckBinding;
import com.lormevio.qygf.ui.act.PhoneNetCheckActivity;
import com.google.gson.reflect.TypeToken;

import app.checklink.ImageLoader;
import kotlin.collections.CollectionsKt;
import app.helper.FileUploadOssHelper;
import app.phone2.ViewExtKt;
import app.ui2.GsonUtil;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultProgressCallback implements ActivityResultCallback, OSSProgressCallback {
    /**
     * Its runtime type must match whichever callback is invoked; the casts throw otherwise.
     */
    public final Object target;

    public ResultProgressCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        PhoneNetCheckActivity phoneNetCheckActivity = (PhoneNetCheckActivity) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(phoneNetCheckActivity, "this$0");
        // -1 is Activity.RESULT_OK; cancelled or other results leave the page unchanged.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            String phoneListJson = data == null ? null : data.getStringExtra("phoneList");
            // A missing or empty extra also does nothing, while a JSON array such as [] passes
            // this check.
            if (phoneListJson != null && phoneListJson.length() != 0) {
                Intrinsics.stringPlus("PhoneAuthorizeFragment  phoneListJsonStr = ", phoneListJson);
                List list = (List) GsonUtil.gson.fromJson(phoneListJson,
                        new TypeToken<List<PhoneInstance>>() {}.getType());
                ActivityPhoneNetCheckBinding mViewBind = phoneNetCheckActivity.getMViewBind();
                TextView textView = mViewBind.tvPhoneSelect;
                Intrinsics.checkNotNullExpressionValue(textView, "tvPhoneSelect");
                ViewExtKt.hide(textView);
                mViewBind.ivCheckStatus.setEnabled(true);
                // firstOrNull gives null for an empty list, so the steps below must cope with a
                // null phone instance; only the first selected phone is kept.
                phoneNetCheckActivity.setPhoneInstance((PhoneInstance) CollectionsKt.firstOrNull(list));
                ImageView imageView = mViewBind.ivIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivIcon");
                ViewExtKt.show(imageView);
                ImageView iconView = mViewBind.ivIcon;
                Intrinsics.checkNotNullExpressionValue(iconView, "ivIcon");
                PhoneInstance phoneInstance = phoneNetCheckActivity.getPhoneInstance();
                ImageLoader.loadGradeIcon(iconView, phoneInstance == null ? null : phoneInstance.getGradeName());
                TextView nameView = mViewBind.tvName;
                Object[] formatArgs = new Object[2];
                PhoneInstance namedInstance = phoneNetCheckActivity.getPhoneInstance();
                formatArgs[0] = namedInstance == null ? null : namedInstance.getUserInstanceName();
                PhoneInstance idInstance = phoneNetCheckActivity.getPhoneInstance();
                formatArgs[1] = idInstance != null ? idInstance.getId() : null;
                // Produces name(id); with no instance both arguments are null and String.format
                // writes null(null).
                nameView.setText(String.format("%s(%s)", formatArgs));
                // The start button is enabled only when at least one phone came back.
                mViewBind.tvStart.setEnabled(!list.isEmpty());
            }
        }
    }

    @Override
    public final void onProgress(Object request, long currentSize, long totalSize) {
        UploadInfo uploadInfo = (UploadInfo) this.target;
        ResumableUploadRequest resumableUploadRequest = (ResumableUploadRequest) request;
        int uploadTaskState = uploadInfo.getUploadTaskState();
        // A cancelled upload ignores late progress calls, so its state is never switched back to
        // in progress.
        if (uploadTaskState != UploadState.Companion.getCANCELED()) {
            FileUploadOssHelper fileUploadOssHelper = FileUploadOssHelper.instance;
            uploadInfo.setUploadProcess(currentSize);
            uploadInfo.setUploadTotalSize(totalSize);
            uploadInfo.setUploadTaskState(UploadState.Companion.getIN_PROGRESS());
            fileUploadOssHelper.notifyListener(uploadInfo, null, null);
            int uploadPresent = uploadInfo.getUploadPresent();
            // persist the record only after more than 5 percent of progress
            if (uploadPresent > uploadInfo.getUploadRecordPresent() + 5) {
                Intrinsics.stringPlus("FileOssHelper 本地写入更新文件进度 ", Integer.valueOf(uploadPresent));
                // Example: record at 10 and present at 15 skips saving; at 16 the record moves to
                // 16 and is written, so the next save needs more than 21.
                uploadInfo.setUploadRecordPresent(uploadPresent);
                fileUploadOssHelper.saveUploadRecord(uploadInfo);
            }
        }
    }
}
