/*
 * Runnable that moves an upload from the in-progress list into the history list and refreshes the
 * upload status screen. It removes every in-progress entry with the same upload id, retitles that
 * section with the new count, and shows its empty view at zero. It then puts the upload at the
 * head of the history unless an entry with that id is already there. Finally it retitles history,
 * redraws both lists, and hides the history empty view when it has rows.
 */
package app.phone;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.upload.UploadInfo;
import com.lormevio.qygf.databinding.ActivityFileUploadStatusBinding;
import com.lormevio.qygf.ui.act.PhoneFileUploadStatusActivity;

import app.decoder.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import app.phone2.ViewExtKt;

import java.util.Iterator;
import java.util.List;

public final class UploadStatusUpdater implements Runnable {
    public final PhoneFileUploadStatusActivity activity;
    public final List<UploadInfo> uploadCompleteList;
    public final List<UploadInfo> uploadInfoList;
    public final UploadInfo upload;

    public UploadStatusUpdater(List<UploadInfo> uploadInfoList, PhoneFileUploadStatusActivity activity, List<UploadInfo> uploadCompleteList, UploadInfo upload) {
        this.uploadInfoList = uploadInfoList;
        this.activity = activity;
        this.uploadCompleteList = uploadCompleteList;
        this.upload = upload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intrinsics.checkNotNullParameter(uploadInfoList, "$uploadInfoList");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(uploadCompleteList, "$uploadCompleteList");
        Intrinsics.checkNotNullParameter(upload, "$upload");
        // removeIf drops all matches, so duplicates of the id are cleared at once. For example,
        // three in-progress entries with one match leave the title at 2.
        uploadInfoList.removeIf(new UploadIdPredicate(upload));
        ((ActivityFileUploadStatusBinding) activity.getMViewBind()).tvUploadTitle.setText(StringUtils.newBuilder("正在上传(").append(uploadInfoList.size()).append(')').toString());
        // The empty view is shown only when the last in-progress upload is gone, e.g. a count
        // going from 1 to 0.
        if (uploadInfoList.size() == 0) {
            ConstraintLayout constraintLayout = ((ActivityFileUploadStatusBinding) activity.getMViewBind()).clListEmpty;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "mViewBind.clListEmpty");
            ViewExtKt.show(constraintLayout);
        }
        boolean alreadyListed = false;
        Iterator<UploadInfo> it = uploadCompleteList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Matching is by upload id, not object identity, so an upload already in the history
            // is not added twice. The non-null check only confirms the match.
            if (Intrinsics.areEqual(((UploadInfo) next).getUploadId(), upload.getUploadId())) {
                if (next != null) {
                    alreadyListed = true;
                    break;
                }
            } else {
                continue;
            }
        }
        if (!alreadyListed) {
            // Index 0 places the newest entry first in the history.
            uploadCompleteList.add(0, upload);
        }
        ((ActivityFileUploadStatusBinding) activity.getMViewBind()).tvUploadCompleteTitle.setText(StringUtils.newBuilder("历史记录(").append(uploadCompleteList.size()).append(')').toString());
        RecyclerView rvList = ((ActivityFileUploadStatusBinding) activity.getMViewBind()).rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "mViewBind.rvList");
        RecyclerUtilsKt.getBindingAdapter(rvList).notifyDataSetChanged();
        RecyclerView rvCompleteList = ((ActivityFileUploadStatusBinding) activity.getMViewBind()).rvCompleteList;
        Intrinsics.checkNotNullExpressionValue(rvCompleteList, "mViewBind.rvCompleteList");
        RecyclerUtilsKt.getBindingAdapter(rvCompleteList).notifyDataSetChanged();
        RecyclerView rvCompleteList2 = ((ActivityFileUploadStatusBinding) activity.getMViewBind()).rvCompleteList;
        Intrinsics.checkNotNullExpressionValue(rvCompleteList2, "mViewBind.rvCompleteList");
        // This checks the adapter's count rather than uploadCompleteList, after the redraw. The
        // empty view is hidden here but never shown again in this method.
        if (RecyclerUtilsKt.getBindingAdapter(rvCompleteList2).getItemCount() > 0) {
            ConstraintLayout constraintLayout2 = ((ActivityFileUploadStatusBinding) activity.getMViewBind()).clCompleteListEmpty;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mViewBind.clCompleteListEmpty");
            ViewExtKt.hide(constraintLayout2);
        }
    }
}
