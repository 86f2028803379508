/*
 * Draws a download button as a custom TextView whose look follows the state of a download task
 * looked up by URL in DownloadManager. setData stores the DownloadParams. When no task is known
 * yet, setData builds one from the installed-package check or from OkDownload's status, dispatcher
 * and breakpoint store, then passes it to DownloadManager.notifyListeners. The inner listener is
 * registered under the URL key while the view is attached and again after each setData, and every
 * callback schedules a redraw. onDraw reads the task state on each frame and picks a gradient,
 * solid, progress, border or bitmap background with centered status text, all sized from the
 * padding-free dimensions set in onSizeChanged.
 */
package com.lormevio.qygf.widgets.downloadview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.liulishuo.okdownload.DownloadTask as DownloadRequest
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.StatusUtil.Status as DownloadStatus
import app.ui2.CurrentActivity
import app.ui2.PackageUtils
import common.StringUtils
import util.dp

import com.lormevio.qygf.R.styleable
import com.lormevio.qygf.ui.act.PhoneGamePlayActivity
import com.sjyaz.qygf.R

import download.DownloadListener
import download.DownloadParams
import download.DownloadTask

import kotlin.math.abs

class DownloadProgressView : AppCompatTextView {

    /**
     * Content size without padding, set in onSizeChanged and read by all drawing; both stay 0
     * until the first layout.
     */
    private var viewWidth = 0;
    private var viewHeight = 0;
    /**
     * Built once on the first progress draw and reused afterwards; only its local matrix changes
     * per frame.
     */
    private var progressGradient: LinearGradient? = null;

    var downloadParams: DownloadParams? = null
        private set
    /**
     * Used only by onMeasure to size a wrap_content button; the text actually drawn comes from
     * downloadStateText.
     */
    private var normalText: String = "下载"

    private val fillPaint = Paint()
    private val bitmapPaint = Paint()
    private val progressPaint = Paint()
    private val textPaint = Paint()
    private val progressPath = Path()

    private var pausedColor: Int = Color.BLUE
    private var progressTextColor: Int = Color.BLUE
    private var statusColor: Int = Color.BLUE
    private var borderColor: Int = Color.GREEN
    private var progressColor: Int = context.getColor(R.color.theme_download_progress_gradient_bg_end_color)
    private val gradientColors = intArrayOf(context.getColor(R.color.theme_download_progress_gradient_bg_start_color), context.getColor(R.color.theme_download_progress_gradient_bg_end_color))
    private val gradientPositions = floatArrayOf(0f, 1f)
    /**
     * Reused on each progress draw to stretch the gradient over the filled width.
     */
    private val gradientMatrix = Matrix()


    private var cornerRadius: Float = 0f
    private var strokeWidth: Float = 0f
    private var textSize: Float = 0f


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes are read by index from the DownloadProgressButton styleable; each second
        // argument is the fallback used when that attribute is not set.
        val typedArray = context.obtainStyledAttributes(attrs, styleable.DownloadProgressButton)
        // 初始化自定义属性
        cornerRadius = typedArray.getDimension(1, dp(20f))
        strokeWidth = typedArray.getDimension(3, dp(0.5f))
        progressColor = typedArray.getColor(0, progressColor)
        textSize = typedArray.getDimension(14, dp(13f))
        // Falls back to progressColor as already updated by the attribute read above, so that read
        // must come first.
        pausedColor = typedArray.getColor(4, progressColor)
        statusColor = typedArray.getColor(12, context.getColor(R.color.theme_download_status_color))
        progressTextColor = typedArray.getColor(15, Color.WHITE)
        typedArray.getColor(8, progressColor)
        borderColor = typedArray.getColor(6, progressColor)


        typedArray.getBoolean(13, true)
        typedArray.getBoolean(2, true)
        typedArray.recycle()


        fillPaint.isAntiAlias = true
        bitmapPaint.isAntiAlias = true
        progressPaint.isAntiAlias = true

        textPaint.textSize = textSize
        textPaint.isAntiAlias = true


    }


    private fun drawRoundRectBackground(canvas: Canvas, paint: Paint) {

        // Inset by strokeWidth on every side so a stroked border stays inside the view; with width
        // 200 and stroke 2 the rect spans x 2 to 198.
        val rectF = RectF(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth)
        canvas.drawRoundRect(
            rectF,
            cornerRadius, cornerRadius,
            paint
        )
    }

    /**
     * 绘制纯色背景
     */
    private fun drawSolidBackground(canvas: Canvas, backgroundColor: Int) {

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = backgroundColor // 背景颜色
        fillPaint.shader = null

        drawRoundRectBackground(canvas, fillPaint)
    }

    /**
     * 绘制进度条：根据进度比例显示
     */
    private fun drawProgressBar(canvas: Canvas, progress: Float) {

        progressPaint.style = Paint.Style.FILL

        // Progress is a 0..1 fraction; 0.25 on a 200px-wide content area fills 50px.
        val progressWidth = progress * viewWidth

        // The layer is bounded to the filled width, so anything drawn into it is cut off at
        // progressWidth when the layer is composited back.
        val layerId = canvas.saveLayer(0f, 0f, progressWidth, height.toFloat(), progressPaint)

        if (progressGradient == null) {
            progressGradient =
                LinearGradient(
                    0f, 0f, viewWidth - strokeWidth, 0f,
                    gradientColors, gradientPositions, Shader.TileMode.CLAMP
                )
        }
        //只是让进度存在时才伸展
        gradientMatrix.setScale(progressWidth / viewWidth, 1f)
        // Scaling x by the filled fraction squeezes the whole start-to-end color range into the
        // filled part; at 0.5 the end color is reached near the middle rather than at the right
        // edge.
        progressGradient?.setLocalMatrix(gradientMatrix)
        progressPaint.shader = progressGradient


        // 绘制圆角背景
        drawRoundRectBackground(canvas, progressPaint)
        progressPath.reset()
        val rectF = RectF(0f, 0f, progressWidth, viewHeight.toFloat())
        progressPath.addRect(rectF, Path.Direction.CCW)


        // 抠出Path区域，只剩进度值位置
        progressPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps the new pixels only where the rounded rect already painted, so the filled
        // part keeps its rounded corners instead of becoming a square block.
        canvas.drawPath(progressPath, progressPaint)
        // 恢复Layer状态
        canvas.restoreToCount(layerId)
        // 清除Xfermode设置，避免影响后续绘制
        progressPaint.xfermode = null
    }


    /**
     * 绘制文本：居中显示
     */
    private fun drawCenteredText(canvas: Canvas, progressText: String, textColor: Int) {
        textPaint.color = textColor
        val textWidth = textPaint.measureText(progressText)
        val textHeight = textPaint.descent() + textPaint.ascent() // 基线到文本中心的距离
        val startX = (viewWidth / 2).toFloat() - (textWidth / 2)
        // Ascent is negative, so the sum is usually negative and moving the baseline down by half
        // of it centers the glyphs; ascent -30 and descent 8 on a 100px-high view give a baseline
        // of 50 + 11 = 61.
        val startY = (viewHeight / 2).toFloat() - (textHeight / 2)
        canvas.drawText(progressText, startX, startY, textPaint)
    }


    /**
     * Every callback posts a redraw, which may be called off the UI thread, so onDraw picks up the
     * new state on its next pass.
     */
    private val listener = object : DownloadListener {
        override fun onCompleted() {
            // 在 PhoneGamePlayActivity 页面时不处理
            if (CurrentActivity.getCurrentActivity() !is PhoneGamePlayActivity) {
                // downloadInfo is looked up again here, so the install uses whatever task the
                // view's current key maps to at that moment.
                DownloadManager.instance.installApk(downloadInfo)
            }
            postInvalidate()
        }

        override fun onStart() = postInvalidate()

        override fun onUpdate() = postInvalidate()

        override fun onError() = postInvalidate()

        override fun onReady() = postInvalidate()

        override fun onProgress() = postInvalidate()

        override fun onPause() = postInvalidate()

        override fun onIdle() = postInvalidate()

        override fun onWaiting() = postInvalidate()

        override fun onInstalled() = postInvalidate()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the removal in onDetachedFromWindow; the redraw shows any state change missed
        // while the view was detached.
        DownloadManager.instance.addListener(downloadKey, listener)
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DownloadManager.instance.removeListener(downloadKey, listener)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The state is read fresh each frame; a view with no known task draws as state 10.
        val _downloadInfo = downloadInfo
        val _state = _downloadInfo?.state ?: 10

        when (_state) {
            /**
             * 默认
             * 已安装
             */
            10, 90 -> {

                //绘制纯色渐变背景
                fillPaint.style = Paint.Style.FILL
                // States 10 and 90 share this look; setData assigns 90 when the package is
                // installed, and 10 is also the fallback when no task exists.
                val gradient =
                    LinearGradient(
                        0f, 0f, viewWidth.toFloat(), 0f,
                        gradientColors, gradientPositions, Shader.TileMode.CLAMP
                    )
                fillPaint.shader = gradient
                drawRoundRectBackground(canvas, fillPaint)


                //绘制文字
                drawCenteredText(canvas, downloadStateText, statusColor)
            }

            /**
             * 显示进度
             */
            20, 30, 40 -> {
                //绘制纯色背景
                drawSolidBackground(canvas, getProgressSolidBgColor())


                //绘制进度
                val _downloadInfo = downloadInfo
                // Missing sizes count as zero, and the bar is skipped unless the total is
                // positive, which avoids dividing by zero; 30 of 120 bytes draws a quarter-filled
                // bar.
                val _downloadedSize = _downloadInfo?.downloadedSize ?: 0L
                val _totalSize = _downloadInfo?.totalSize ?: 0L
                if (_totalSize > 0L) {
                    drawProgressBar(canvas, _downloadedSize * 1.0f / _totalSize)
                }

                //绘制文字
                drawCenteredText(canvas, downloadStateText, if (downloadInfo?.state == 40) statusColor else progressTextColor)
            }

            // setData assigns 80 when OkDownload reports the file as completed; this state draws
            // only a stroked outline.
            80 -> {
                //绘制边框
                val _color = borderColor
                //设置画笔样式为描边
                fillPaint.style = Paint.Style.STROKE
                // The stroke is centered on the rect that is already inset by strokeWidth, so the
                // whole line stays inside the view.
                fillPaint.strokeWidth = strokeWidth
                fillPaint.color = _color
                fillPaint.shader = null

                //绘制描边背景
                drawRoundRectBackground(canvas, fillPaint)

                //绘制文字
                drawCenteredText(canvas, downloadStateText, pausedColor)
            }

            /**
             * 等待下载中
             */
            11 -> {
                // setData assigns 11 when the dispatcher reports the request as pending; the
                // bitmap is decoded and scaled on every frame in this state, sized to the content
                // area minus one stroke width.
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_download_pending_bg)

                val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, (viewWidth - strokeWidth).toInt(), (viewHeight - strokeWidth).toInt(), true)
                val shader = BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

                bitmapPaint.shader = shader

                //绘制图片背景
                drawRoundRectBackground(canvas, bitmapPaint)

                //绘制文字
                drawCenteredText(canvas, downloadStateText, statusColor)
            }

            // State 60 draws a gray fill with white text and no progress bar.
            60 -> {
                //绘制纯色背景
                drawSolidBackground(canvas, getProgressSolidBgColor())

                //绘制文字
                drawCenteredText(canvas, downloadStateText, Color.WHITE)
            }
        }

    }


    private fun getProgressSolidBgColor(): Int {
        return Color.parseColor("#AAAAAA")
    }


    /**
     * 测量view的宽、高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The spec sizes are used only when exactly one dimension is wrap_content; when neither
        // is, the result of super.onMeasure stands unchanged.
        val _widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val _heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val _textWidth = textPaint.measureText(normalText)
        // Adds a stroke on both sides; text 52px wide with a 2px stroke gives 56px.
        val _textWidthPlusStroke = _textWidth + strokeWidth * 2
        // Ascent is negative, so abs turns the sum into the full ascent-to-descent line height.
        val _textHeight = textPaint.descent() + abs(textPaint.ascent())
        val _textHeightPlusStroke = _textHeight + strokeWidth * 2


        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(_textWidthPlusStroke.toInt(), _textHeightPlusStroke.toInt())
        } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(_textWidthPlusStroke.toInt(), _heightSize)
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(_widthSize, _textHeightPlusStroke.toInt())
        }

    }

    /**
     * view大小改变后
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // width and height already hold the new size here; subtracting padding gives the area that
        // all drawing uses.
        viewWidth = width - paddingLeft - paddingRight
        viewHeight = height - paddingTop - paddingBottom
    }


    fun setData(_downloadParams: DownloadParams) {
        // Must run before downloadParams changes, because downloadKey is derived from it; removing
        // later would target the new key and leave the old registration in place.
        DownloadManager.instance.removeListener(downloadKey, listener)
        this.downloadParams = _downloadParams

        val _downloadInfo = downloadInfo
        if (_downloadInfo != null) {
            // An existing task with an empty file path gets the package name stored as its path.
            if (_downloadInfo.filePath.isEmpty()) {
                _downloadInfo.filePath = _downloadParams.apkPackageName.orEmpty()
            }
            postInvalidate()
        } else {
            DownloadManager.instance.let {
                val _downloadParams = _downloadParams
                // With no known task, an installed package yields a new task in state 90 that is
                // announced as completed, without querying OkDownload.
                if (PackageUtils.isInstalled(_downloadParams.apkPackageName.orEmpty())) {
                    val downloadInfo = it.createDownloadInfo(_downloadParams, 90)
                    it.notifyListeners(downloadInfo) { _downloadListener ->
                        _downloadListener.onCompleted()
                    }
                } else {
                    val url = _downloadParams.downloadUrl
                    val dir = it.getDownloadDir2()
                    val filename = _downloadParams.downloadFileName
                    // An OkDownload request built from the same url, directory and file name, used
                    // here only to query its status.
                    val request = DownloadRequest.Builder(url, dir, filename).build()

                    // isCompletedOrUnknown returns only COMPLETED or UNKNOWN, so pending and
                    // running are detected separately through the dispatcher below.
                    var downloadStatus = StatusUtil.isCompletedOrUnknown(request)
                    if (downloadStatus == DownloadStatus.COMPLETED) {
                        downloadStatus = DownloadStatus.COMPLETED
                    } else {
                        val dispatcher = OkDownload.with().downloadDispatcher()
                        if (dispatcher.isPending(request)) {
                            downloadStatus = DownloadStatus.PENDING
                        } else {
                            // The dispatcher lock is held while its task lists are scanned.
                            val isRunning = dispatcher.isRunning(request)
                            if (isRunning) {
                                downloadStatus = DownloadStatus.RUNNING
                            }
                        }
                    }

                    // A status still UNKNOWN falls into the empty else, so no task is created and
                    // the view keeps drawing its default state.
                    when (downloadStatus) {
                        DownloadStatus.COMPLETED -> {
                            val downloadInfo = it.createDownloadInfo(_downloadParams, 80)
                            it.notifyListeners(downloadInfo) { downloadListener ->
                                downloadListener.onReady()
                            }
                        }

                        DownloadStatus.PENDING -> {
                            val downloadInfo = it.createDownloadInfo(_downloadParams, 11)
                            it.notifyListeners(downloadInfo) { downloadListener ->
                                downloadListener.onPause()
                            }
                        }

                        DownloadStatus.RUNNING -> {
                            val downloadInfo = it.createDownloadInfo(_downloadParams, 40)
                            // 从断点记录中读取已下载大小和总大小
                            val infoRequest = DownloadRequest.Builder(downloadInfo.url, it.getDownloadDir2(), downloadInfo.fileName).build()
                            val breakpointStore = OkDownload.with().breakpointStore()
                            // get returns null when no breakpoint is stored, and the sizes then
                            // stay as createDownloadInfo set them.
                            val breakpointInfo = breakpointStore.get(breakpointStore.findOrCreateId(infoRequest))?.copy()
                            if (breakpointInfo != null) {
                                // totalOffset is the number of bytes written so far and
                                // totalLength is the full size; together they give the progress
                                // fraction in onDraw.
                                downloadInfo.downloadedSize = breakpointInfo.totalOffset
                                downloadInfo.totalSize = breakpointInfo.totalLength
                            }
                            it.notifyListeners(downloadInfo) { downloadListener ->
                                downloadListener.onPause()
                            }
                        }

                        else -> {}
                    }

                }
            }
        }

        // Registers only while the view is attached to a window.
        if (isAttachedToWindow) {
            DownloadManager.instance.addListener(downloadKey, listener)
        }
    }

    fun setNormalText(normalText: String) {
        // normalText affects only measurement, and invalidate redraws the view without requesting
        // a new layout.
        this.normalText = normalText
        invalidate()
    }


    /**
     * Computed on each access from the current params, so it changes as soon as setData replaces
     * them.
     */
    private val downloadKey: String
        get() {
            return StringUtils.nullToEmpty(downloadParams?.downloadUrl)
        }


    /**
     * Looked up in DownloadManager on every access rather than cached, so it reflects state
     * changes made elsewhere.
     */
    private val downloadInfo: DownloadTask?
        get() {
            return DownloadManager.instance.getDownloadInfo(downloadKey)
        }

    /**
     * Status label fetched from DownloadManager by key on each access and drawn in every state.
     */
    private val downloadStateText
        get() = DownloadManager.instance.getStatusText(downloadKey)
}
