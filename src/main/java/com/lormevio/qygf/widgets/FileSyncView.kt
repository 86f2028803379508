/*
 * List item view that shows one UploadInfo's icon, name, instance, completion time and upload
 * status. The item's sync listener is kept only while the view is in a window: attaching and
 * detaching add and remove it, and setData moves it from the old item to the new one when the view
 * is already attached. Sync callbacks and setData post refreshStatus to the main looper, which
 * then reads the current state back from the stored item.
 */
package com.lormevio.qygf.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.checklink.load
import com.lormevio.qygf.bean.ImageInfo
import com.lormevio.qygf.bean.upload.AppInfo
import com.lormevio.qygf.bean.upload.OnSyncListener
import com.lormevio.qygf.bean.upload.UploadInfo
import com.lormevio.qygf.bean.upload.UploadState
import com.lormevio.qygf.databinding.LayoutFileSyncBinding

class FileSyncView : FrameLayout {
    private var binding: LayoutFileSyncBinding? = null

    /** 这个是每个子条目的数据信息，包好了镜像和APK */
    private var uploadInfo: UploadInfo? = null

    /**
     * Main-looper handler, so sync callbacks arriving on any thread redraw on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        context, attrs, defStyleAttr) {
        inflateBinding()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        uploadInfo?.run {
            setSyncListener(this@FileSyncView.syncListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        uploadInfo?.run {
            setSyncListener(null)
        }
    }

    /**
     * When the view is not attached, the listener is hooked later by onAttachedToWindow from the
     * stored item.
     */
    fun setData(uploadInfo: UploadInfo) {
        if (isAttachedToWindow) {
            this.uploadInfo?.setSyncListener(null)
            uploadInfo.setSyncListener(syncListener)
        }
        this.uploadInfo = uploadInfo
        binding?.run {
            // AppInfo icons load from a resource and ImageInfo icons from a local file path. Other
            // subtypes keep the previous icon and name text.
            if (uploadInfo is AppInfo) {
                ivIcon.load(uploadInfo.appIconResource)
                tvAppName.text = uploadInfo.apkName
            } else if (uploadInfo is ImageInfo) {
                ivIcon.load(uploadInfo.localFilePath)
                tvAppName.text = uploadInfo.fileName
            }
            tvInstanceName.text = uploadInfo.instanceName
            tvUploadCompleteTime.text = uploadInfo.uploadCompleteTimeStr
        }
        this.uploadInfo = uploadInfo
        // Posted rather than called directly, so the status redraw is queued on the main thread
        // after the bind.
        handler.post(::refreshStatus)
    }

    fun refreshStatus() {
        binding?.tvUploadStatus?.apply {
            val state = uploadInfo?.uploadTaskState
            // COMPLETED and PARSING also count as uploading, so only SYNC_COMPLETED reads as
            // success. A null or unlisted state clears the label.
            val isUploading = state == UploadState.SYNCING
                    || state == UploadState.COMPLETED
                    || state == UploadState.PARSING
            text = when {
                isUploading -> "上传中"
                state == UploadState.SYNC_COMPLETED -> "上传成功"
                state == UploadState.SYNC_FAILED -> "同步失败"
                state == UploadState.PARSING_ERROR -> "解析失败"
                else -> ""
            }
        }
        // The completion time is re-read with the status, so a sync callback also refreshes it.
        binding?.tvUploadCompleteTime?.text = uploadInfo?.uploadCompleteTimeStr
    }

    private fun inflateBinding() {
        binding = LayoutFileSyncBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Both outcomes only schedule a redraw, and the label is derived from uploadInfo's current
     * state.
     */
    private val syncListener: OnSyncListener = object : OnSyncListener {
        override fun onSyncSuccess() {
            handler.post(::refreshStatus)
        }

        override fun onSyncFail() {
            handler.post(::refreshStatus)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0;
    }
}
