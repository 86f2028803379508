/*
 * Shows one upload entry (name, icon, size, progress bar and a status icon with text) and keeps it
 * in step with that entry's upload task. setData fills the fields that don't change by entry type,
 * then hands the entry an inner listener, but only while the view is attached. The attach and
 * detach callbacks add and remove that listener, and setData takes it away from the entry it
 * replaces. Listener callbacks never touch views directly: they post refreshStatus to a
 * main-looper handler, which reads uploadTaskState and picks the text, icon and progress. Tapping
 * the status icon cancels the bound entry's upload.
 */
package com.lormevio.qygf.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.bumptech.glide.Glide
import com.lormevio.qygf.bean.ImageInfo
import com.lormevio.qygf.bean.upload.AppInfo
import com.lormevio.qygf.bean.upload.OnUploadListener
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState
import com.lormevio.qygf.databinding.LayoutFileUploadBinding
import com.sjyaz.qygf.R
import util.SizeFormatter
import app.checklink.ImageLoader
import app.helper.FileUploadOssHelper
import app.widget.listener.UploadErrorRunnable

class FileUploadView : FrameLayout {

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initBinding()
    }

    /**
     * Bound to the main looper, so status refreshes always run on the UI thread and can be queued
     * even before the view is attached.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Entry currently shown, replaced by setData; refreshStatus and the listener read its latest
     * state through this field.
     */
    var uploadInfo: UploadInfo? = null

    private var binding: LayoutFileUploadBinding? = null

    private fun initBinding() {
        binding = LayoutFileUploadBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun showUploading() {
        setUploadStatusIcon(R.drawable.ic_upload_status_uploading)
    }

    /**
     * The syncing drawable goes through the GIF loader. Any other icon first clears the Glide
     * request on the view, so a GIF load still running cannot later overwrite the static resource.
     */
    private fun setUploadStatusIcon(statusDrawable: Int) {
        binding?.ivUploadStatus?.also {
            if (statusDrawable == R.drawable.ic_upload_status_syncing2) {
                ImageLoader.loadGif(it, statusDrawable)
            } else {
                Glide.with(it).clear(it)
                it.setImageResource(statusDrawable)
            }
        }
    }

    /**
     * One listener per view, reused across entries; setData and the attach callbacks move it from
     * entry to entry.
     */
    private val uploadListener = UploadListener()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is attached here, and by setData when an entry is passed while attached.
        uploadInfo?.also {
            it.uploadListener = uploadListener
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        uploadInfo?.also {
            it.uploadListener = null
        }
    }

    /**
     * Apps show their icon resource, version and divider; images show the local file as icon and a
     * formatted size, with no version. Any other UploadInfo type keeps whatever the previous entry
     * left in these views.
     */
    fun setData(uploadInfo: UploadInfo) {
        binding?.also { b ->
            b.tvInstanceName.text = uploadInfo.instanceName
            when (uploadInfo) {
                is AppInfo -> {
                    ImageLoader.loadImage(
                        b.ivIcon,
                        uploadInfo.appIconResource
                    )
                    b.tvAppName.text = uploadInfo.apkName
                    b.tvUploadSize.text = uploadInfo.uploadPresentSizeStr
                    b.tvVersionName.text = "V${uploadInfo.versionName}"
                    b.vDivider.visibility = View.VISIBLE
                }
                is ImageInfo -> {
                    ImageLoader.loadImage(
                        b.ivIcon,
                        uploadInfo.localFilePath
                    )
                    b.tvAppName.text = uploadInfo.fileName
                    b.tvUploadSize.text = SizeFormatter.formatSize(uploadInfo.size)
                    b.tvVersionName.text = ""
                    b.vDivider.visibility = View.GONE
                }
            }
        }
        // When a recycled view gets a different entry, the old entry must lose the listener, or
        // its callbacks would keep redrawing this view. Rebinding the same instance keeps the
        // listener.
        this.uploadInfo?.also {
            if (it !== uploadInfo) {
                it.uploadListener = null
            }
        }
        this.uploadInfo = uploadInfo
        // While detached, onAttachedToWindow attaches the listener later.
        if (isAttachedToWindow) {
            uploadInfo.uploadListener = uploadListener
        }

        binding?.also {
            // The lambda captures this call's entry, so a tap cancels the entry that was bound
            // when the click listener was set.
            it.ivUploadStatus.setOnClickListener { FileUploadOssHelper.cancelUpload(uploadInfo) }
        }
        // Posted rather than called directly, so the status paints on the main thread after the
        // entry is bound.
        uiHandler.post(this::refreshStatus)
    }

    /**
     * Waiting, preparing and parsing use the wait icon. Parse error, sync failure, paused and
     * failed use the pause icon. Syncing and completed show the animated syncing icon with a full
     * bar and the full size. A null or unlisted state clears the text, and its 0 icon id leaves
     * the previous icon in place.
     */
    private fun refreshStatus() {
        val state = uploadInfo?.uploadTaskState
        var statusText = ""
        var statusResId = R.drawable.ic_upload_status_wait
        // Used by the states that still show partial progress: the bar comes from uploadPresent (0
        // when no entry is bound), along with the matching size text.
        fun updateProgress() {
            binding?.also { b ->
                b.progressBar.setProgress(uploadInfo?.uploadPresent ?: 0)
                b.tvUploadSize.text = uploadInfo?.uploadPresentSizeStr
            }
        }
        when (state) {
            UploadState.WAITING -> {
                statusText = "等待中"
                statusResId = R.drawable.ic_upload_status_wait
                updateProgress()
            }
            UploadState.PREPARING -> {
                statusText = "等待中"
                statusResId = R.drawable.ic_upload_status_wait
                updateProgress()
            }
            UploadState.PARSING -> {
                statusText = "解析中"
                statusResId = R.drawable.ic_upload_status_wait
                updateProgress()
            }
            UploadState.PARSING_ERROR -> {
                statusText = "解析失败"
                statusResId = R.drawable.ic_upload_status_pause
                updateProgress()
            }
            UploadState.SYNC_FAILED -> {
                statusText = "同步失败"
                statusResId = R.drawable.ic_upload_status_pause
                updateProgress()
            }
            UploadState.PAUSED -> {
                statusText = "已暂停"
                statusResId = R.drawable.ic_upload_status_pause
                updateProgress()
            }
            UploadState.SYNCING -> {
                statusText = "正在同步"
                statusResId = R.drawable.ic_upload_status_syncing2
                binding?.also { b ->
                    b.progressBar.setProgress(100)
                    b.tvUploadSize.text = uploadInfo?.uploadPresentFullSizeStr
                }
            }
            UploadState.COMPLETED -> {
                statusText = "正在同步"
                statusResId = R.drawable.ic_upload_status_syncing2
                binding?.also { b ->
                    b.progressBar.setProgress(100)
                    b.tvUploadSize.text = uploadInfo?.uploadPresentFullSizeStr
                }
            }
            UploadState.FAILED -> {
                statusText = "已暂停"
                statusResId = R.drawable.ic_upload_status_pause
                updateProgress()
            }
            else -> {
                statusText = ""
                statusResId = 0
            }
        }
        binding?.tvUploadStatus?.text = statusText
        if (statusResId != 0) {
            setUploadStatusIcon(statusResId)
        }
    }

    private fun refresh() {
        uiHandler.post(this::refreshStatus)
    }

    private inner class UploadListener : OnUploadListener {
        override fun onWaiting() {
            refresh()
        }

        /**
         * Only swaps in the uploading icon; uploaded and total are not shown. The state check
         * keeps progress reports from replacing the pause icon while the state is PAUSED or
         * FAILED.
         */
        override fun onProcess(uploaded: Long, total: Long) {
            val state = uploadInfo?.uploadTaskState
            // message is built but not used
            "文件上传 FileUploadView  state = ${state}"
            if (state != UploadState.PAUSED && state != UploadState.FAILED) {
                uiHandler.post(::showUploading)
            }
        }

        override fun onPause() {
            refresh()
        }

        override fun onParsing() {
            refresh()
        }

        override fun onParseFail() {
            // Posted through the view's own handler, not uiHandler: toasts the parse fail reason.
            handler.post(UploadErrorRunnable(this@FileUploadView, null, null))
            refresh()
        }

        /**
         * Refreshes only for entries with isForRecord set; for other entries, success alone leaves
         * the display unchanged.
         */
        override fun onSuccess() {
            uploadInfo?.also {
                if (it.isForRecord) {
                    refresh()
                }
            }
        }

        override fun onRecordSuccess() {
            refresh()
        }

        override fun onFail(clientExcepion: ClientException?, serviceException: ServiceException?) {
            // The error runnable receives both exception kinds, and either one may be null.
            handler.post(UploadErrorRunnable(this@FileUploadView, clientExcepion, serviceException))
            refresh()
        }

        override fun onSyncing() {
            refresh()
        }
    }

}
