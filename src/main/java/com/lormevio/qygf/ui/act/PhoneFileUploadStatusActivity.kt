/*
 * Shows the transfer list, with pending uploads on top and a history list below, both built from
 * FileUploadOssHelper state when the screen opens. History holds tasks past SYNCING that have an
 * instance code, sorted by the composed comparators. The same list objects go to the two
 * RecyclerViews and to an UploadStatusCallback stored in the helper's syncCallback. After that,
 * completed local or game tasks each get a sync job, the sync check runs when its queue has
 * entries, and the next upload is started. onDestroy takes the callback out of the helper only if
 * it is still this screen's own.
 */
package com.lormevio.qygf.ui.act

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.lormevio.qygf.basic.act.BasicTitleVBActivity
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState
import com.lormevio.qygf.databinding.ActivityFileUploadStatusBinding
import com.lormevio.qygf.widgets.SwipeItemLayout
import app.phone.CompleteListToggle
import app.phone.FileListToggleClick
import app.phone.FileUploadListSetup
import app.phone.UploadStatusAdapterSetup
import app.phone.UploadStatusCallback
import app.phone2.setOnClickAction
import app.helper.FileUploadOssHelper
import app.helper.SyncFailureHandler
import app.helper.SyncUploadInfoJob
import app.helper.SyncedFirstComparator
import app.helper.ThenByUploadSyncComparator

class PhoneFileUploadStatusActivity : BasicTitleVBActivity<ActivityFileUploadStatusBinding>() {

    /**
     * Kept so that onDestroy can compare it by identity with the helper's current callback.
     */
    private var uploadStatusCallback: UploadStatusCallback? = null

    override fun onContentInit(savedInstanceState: Bundle?) {
        statusBarMode(false)
        title("传输列表")

        var uploadInfos = FileUploadOssHelper.getPendingUploads(false) as ArrayList<UploadInfo>
        // Relies on UploadState being ordered: only states after SYNCING that also have a
        // non-empty instanceCode count as history.
        var filteredList: List<UploadInfo> = FileUploadOssHelper.uploadTasks.filter {
            it.uploadTaskState > UploadState.SYNCING && it.instanceCode.isNotEmpty()
        }
        if (filteredList.isNotEmpty()) {
            // SyncedFirstComparator is wrapped by ThenByUploadSyncComparator, which sets the final
            // history order.
            filteredList = filteredList.sortedWith(ThenByUploadSyncComparator(SyncedFirstComparator()))
        }
        val completeList = filteredList.toMutableList() as ArrayList<UploadInfo>
        with(mViewBind) {
            // The counts are fixed when the screen is built.
            tvUploadTitle.text = "正在上传(${uploadInfos.size})"
            tvUploadCompleteTitle.text = "历史记录(${completeList.size})"
            // Both arrows start at 90 degrees, which rotateArrow treats as the expanded position.
            ivArrow.rotation = 90f
            ivArrow2.rotation = 90f

            clTitle.setOnClickAction(FileListToggleClick(this, this@PhoneFileUploadStatusActivity))

            clCompleteTitle.setOnClickAction(CompleteListToggle(this, this@PhoneFileUploadStatusActivity))

            // The empty placeholders are only shown here and never hidden.
            if (uploadInfos.isEmpty()) {
                clListEmpty.visibility = View.VISIBLE
            }
            if (completeList.isEmpty()) clCompleteListEmpty.visibility = View.VISIBLE

            rvList
                .apply { addOnItemTouchListener(SwipeItemLayout.ItemTouchListener(this@PhoneFileUploadStatusActivity)) }
                .linear()
                .setup(FileUploadListSetup(this))
                .setModels(uploadInfos)

            rvCompleteList
                .apply { addOnItemTouchListener(SwipeItemLayout.ItemTouchListener(this@PhoneFileUploadStatusActivity)) }
                .linear()
                .setup(UploadStatusAdapterSetup(this))
                .setModels(completeList)

            // The callback receives the same uploadInfos and completeList objects that the
            // adapters were given.
            FileUploadOssHelper.syncCallback = UploadStatusCallback(
                this@PhoneFileUploadStatusActivity,
                uploadInfos,
                completeList
            ).also { uploadStatusCallback = it }

            // 初始化完成后立即检查是否需要同步
            FileUploadOssHelper.uploadTasks
                .filter { it.uploadTaskState == UploadState.COMPLETED }
                .filter { it.isFromLocalOrGame() }
                .takeIf { it.isNotEmpty() }
                ?.forEach {
                    // Each task runs in its own scope; a failure goes to a SyncFailureHandler
                    // bound to that task, so one failure does not stop the other tasks.
                    scope(block = SyncUploadInfoJob(it, this@PhoneFileUploadStatusActivity))
                        .catch(SyncFailureHandler(it))
                }
            if (!FileUploadOssHelper.isSyncQueueEmpty) {
                FileUploadOssHelper.startSyncCheck(this@PhoneFileUploadStatusActivity)
            }
            // Called unconditionally, so queued uploads resume whenever this screen opens.
            FileUploadOssHelper.processNextUpload(this@PhoneFileUploadStatusActivity)
        }
    }

    /**
     * 旋转箭头
     * @param ivArrow 箭头
     * @param expanded 是否展开
     */
    fun rotateArrow(ivArrow: ImageView, expanded: Boolean) {
        // rotationBy is relative, so calls accumulate: from 90, collapsing gives 0 and expanding
        // again gives 90. Unbalanced calls would drift the angle.
        val rotationDegree = if (expanded) 90f else -90f
        ivArrow.animate()
            .rotationBy(rotationDegree)
            .setDuration(200)
            .start()
    }

    override fun onDestroy() {
        // Cleared only when it is the same instance, so a callback registered later by another
        // screen is not removed.
        if (FileUploadOssHelper.syncCallback === uploadStatusCallback) {
            FileUploadOssHelper.syncCallback = null
        }
        uploadStatusCallback = null
        super.onDestroy()
    }

    companion object
}
