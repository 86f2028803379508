/*
 * Sets up process-wide state when the app starts: a local video proxy cache, network and plugin
 * helpers, activity-lifecycle trackers, default page-state and refresh layouts, and OkDownload
 * with automatic resumption of saved downloads. onCreate assigns appContext and the proxy, so the
 * companion's context getter only works once onCreate has run. The memory callbacks share the
 * ScreenShotCache bitmap cache and shrink or clear it depending on how severe the system's request
 * is.
 */
package com.lormevio.qygf.basic

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Environment
import app.breakpoint.BreakpointStoreOnSQLite
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import app.decoder.RecommendSwitchListener
import app.helper.EmptyLoadingHandler
import app.helper.ScreenShotCache
import app.settings.callback.ViewTarget
import app.ui2.AppHelper
import app.ui2.NetworkMonitor
import app.ui2.NetworkUtils
import app.ui2.SharedPrefs
import com.drake.statelayout.StateConfig
import com.lormevio.qygf.net.helper.NetHelper
import com.lormevio.qygf.widgets.downloadview.DownloadManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sjyaz.qygf.R
import download.DownloadTask
import proxycache.ProxyCacheConfig
import proxycache.ProxyCacheServer
import proxycache.ProxyLog
import disk.LruDiskUsage
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import provider.ContextProvider
import headers.HeadersInjector
import registry.PluginRegistry
import plugin.PluginItem
import proxycache.Md5FileNameGenerator
import sdk.ArrayUtils
import chain.PluginChain
import player.PlayerRules
import holder.ActivityCallbacks
import holder.AppHolder
import holder.ContextBinder
import viewtarget.DefaultViewTarget
import java.io.File
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.OkDownloadProvider
import com.liulishuo.okdownload.core.Util
import footer.DefaultFooterCreators

class BasicApp : Application() {
    /**
     * Assigned only in onCreate, with a 100 MB limit; while it is null, getProxy falls back to
     * newProxy.
     */
    private var proxy: ProxyCacheServer? = null


    companion object {
        const val TAG = "BasicApp"


        /**
         * Going through applicationContext lets any Context of this app be passed, but the cast
         * throws ClassCastException if the application class is not BasicApp. A null proxy yields
         * a server from newProxy, which is returned without being stored in proxy.
         */
        fun getProxy(context: Context): ProxyCacheServer {
            val app = context.applicationContext as BasicApp
            return app.proxy ?: app.newProxy()
        }

        /**
         * Set at the very start of onCreate; reading context before that throws
         * UninitializedPropertyAccessException, as with any unset lateinit.
         */
        private lateinit var appContext: Context

        val context: Context
            get() = appContext
    }

    /**
     * Builds the same config as onCreate except for the disk limit: 512 * 1024 * 1024 =
     * 536,870,912 bytes.
     */
    private fun newProxy(): ProxyCacheServer {
        val sourceStorage = ContextProvider(this)
        val cacheRoot = videoCacheDir()
        val diskUsage = LruDiskUsage(512 * 1024 * 1024L)
        val fileNameGenerator = Md5FileNameGenerator()
        val headers = HeadersInjector()
        return ProxyCacheServer(
            ProxyCacheConfig(cacheRoot, fileNameGenerator, diskUsage, sourceStorage, headers)
        )
    }

    //视频缓存目录：外部存储可用时优先使用 Android/data/<包名>/cache，否则使用内部缓存目录
    private fun videoCacheDir(): File {
        // Stays empty if the call throws NullPointerException, which fails the "mounted" check
        // below and sends the code to the internal cache.
        var state = ""
        try {
            state = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
        }
        var dir: File? = null
        // "mounted" is the value of Environment.MEDIA_MOUNTED; for package p the candidate is
        // <external storage>/Android/data/p/cache.
        if ("mounted" == state) {
            val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
            val externalCacheDir = File(File(dataDir, packageName), "cache")
            // mkdirs runs only when the directory is missing; if it fails, dir stays null and
            // cacheDir is used instead.
            if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                ProxyLog.logger.warn("Unable to create external cache directory")
            } else {
                dir = externalCacheDir
            }
        }
        if (dir == null) {
            dir = cacheDir
        }
        if (dir == null) {
            val path = "/data/data/" + packageName + "/cache/"
            ProxyLog.logger.warn("Can't define system cache directory! '$path%s' will be used.")
            dir = File(path)
        }
        // Every branch ends in a video-cache subfolder, so the proxy never writes straight into
        // the cache root.
        return File(dir, "video-cache")
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any other setup so the companion context getter works from here on.
        appContext = this

        val sourceStorage = ContextProvider(this)
        val cacheRoot = videoCacheDir()
        //默认的 512MB 配置，随后由 100MB 的配置替换
        LruDiskUsage(512 * 1024 * 1024L)
        val fileNameGenerator = Md5FileNameGenerator()
        val headers = HeadersInjector()
        // 100 * 1024 * 1024 = 104,857,600 bytes; this is the limit the stored proxy uses.
        val diskUsage = LruDiskUsage(100 * 1024 * 1024L)
        proxy = ProxyCacheServer(
            ProxyCacheConfig(cacheRoot, fileNameGenerator, diskUsage, sourceStorage, headers)
        )


        NetHelper.init(this)

        HashMap(PluginRegistry.options())
        val plugins = arrayOf<PluginItem>(PluginRegistry.createPlugin())
        // If a chain was installed earlier, the registry is told before the flag and chain are
        // overwritten with the single new plugin.
        if (PlayerRules.initialized) {
            PluginRegistry.onAlreadyInitialized()
        }
        PlayerRules.initialized = true
        PlayerRules.chain = PluginChain(plugins)

        //仅在尚未完整初始化时进行初始化
        val viewTarget: ViewTarget<*>? = AppHolder.viewTarget
        // ActivityCallbacks is registered only when at least one of the three holders is missing;
        // an existing viewTarget is kept, and only a null one is replaced by DefaultViewTarget.
        if (!(AppHolder.application != null && AppHolder.binder != null && viewTarget != null)) {
            AppHolder.application = this
            registerActivityLifecycleCallbacks(ActivityCallbacks.getInstance())
            val binder = ContextBinder()
            AppHolder.binder = binder
            binder.application = AppHolder.application
            AppHolder.viewTarget = viewTarget ?: DefaultViewTarget()
        }

        // The authority is the package name plus ".fileProvider", so package p gives
        // p.fileProvider.
        val authority = packageName + ".fileProvider"
        AppHelper.application = this
        AppHelper.name = authority
        //已注册过时先注销并清空记录，再重新注册
        if (AppHelper.ready) {
            val callbacks = AppHelper.tracker
            unregisterActivityLifecycleCallbacks(callbacks)
            callbacks.activities.clear()
            // Unregistering first keeps the tracker registered once, so it does not receive each
            // lifecycle event twice.
            registerActivityLifecycleCallbacks(callbacks)
        } else {
            registerActivityLifecycleCallbacks(AppHelper.tracker)
            AppHelper.ready = true
        }


        //设置SmartRefreshLayout默认的Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RecommendSwitchListener.SECONDARY)

        /* 设置网络异常、加载中、空页面视图 */
        StateConfig.apply {
            emptyLayout = R.layout.layout_empty
            errorLayout = R.layout.layout_error
            loadingLayout = R.layout.layout_loading
            // Views with id msg inside these state layouts act as retry triggers.
            setRetryIds(R.id.msg)
            onLoading(EmptyLoadingHandler)// 全局处理Loading的方式
        }

        //全局设置默认的加载样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultFooterCreators.DEFAULT)

        // OkDownload reads its context from OkDownloadProvider, which the library's manifest runs
        // before onCreate on a device; a host that starts no content providers leaves it null.
        OkDownloadProvider.context = this
        DownloadManager.apply {
            val downloadCenter = OkDownload.with()
            val dispatcher = downloadCenter.downloadDispatcher()
            val currentMapFlags = DownloadDispatcher::class.java
            // This compares exact classes, so even a subclass of DownloadDispatcher makes startup
            // throw.
            if (dispatcher.javaClass != currentMapFlags) {
                throw IllegalStateException("The current dispatcher is $dispatcher not DownloadDispatcher exactly!")
            }

            //设置最大同时下载数
            DownloadDispatcher.setMaxParallelRunningCount(Math.max(1, 2))


            //监听网络变化
            context.registerReceiver(
                DownloadManager.NetworkChangeReceiver(),
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )

            //自动恢复未完成且未被手动暂停的下载任务（移动网络下不自动下载）
            val downloadingTasks = BreakpointStoreOnSQLite(context).getAllInfos()
            // Nothing is resumed when the breakpoint store returns null or has no entries.
            if (downloadingTasks != null && downloadingTasks.size() != 0) {
                // The paused ids are one comma-separated string. An empty string maps to an empty
                // list because split would return a single empty element. For example, "3,7" gives
                // ["3","7"], so breakpoint id 7 is skipped.
                val pausedTasksId = getPausedTasks().run {
                    if (isEmpty()) {
                        listOf<String>()
                    } else {
                        this.split(",")
                    }
                }
                // Checked once before the loop, so every task in this pass gets the same network
                // decision.
                val isNotMobile = !NetworkUtils.isMobileConnected(context)
                for (index in 0 until downloadingTasks.size()) {
                    val id = downloadingTasks.keyAt(index)
                    val downInfo: BreakpointInfo = downloadingTasks.valueAt(index)
                    //手动暂停的任务不自动下载
                    val isTaskNotEmpty = id.toString() !in pausedTasksId
                    //下载任务是否已存在
                    val isNoDownFinish = getDownloadInfo(downInfo.url) == null
                    // A task restarts only when all three conditions hold: the user has not paused
                    // it, no download record exists for its URL, and the device is not on a mobile
                    // connection.
                    if (isTaskNotEmpty && isNoDownFinish && isNotMobile) {
                        val url = downInfo.url
                        // The saved name, so the task finds its breakpoint and file again.
                        val title = downInfo.filename.orEmpty()
                        // Each resumed task is rebuilt from the breakpoint's URL and saved file
                        // name and then handed to startDownload.
                        val task = DownloadTask()
                        task.url = url
                        task.fileName = title
                        task.filePath = ""
                        startDownload(task)
                    }
                }
            }
        }

        //注册网络的观察者
        NetworkMonitor.getInstance(this)

        //用户同意隐私协议后再初始化
        if (SharedPrefs.getInstance().getBoolean("params_is_agree_privacy")) {
            // Both calls run only once the stored privacy flag is true.
            ArrayUtils.init(this);

            Util.setLogger(null)
        }


    }

    /**
     * Drops every screenshot bitmap whenever the system reports low memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        ScreenShotCache.bitmapCache.evictAll()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // RUNNING_CRITICAL (15) or COMPLETE (80) and above evict everything. RUNNING_LOW (10) or
        // levels 60 to 79 reach the halving branch, because 80 and above are caught first. Levels
        // such as 5, 20 and 40 change nothing.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL || level >= TRIM_MEMORY_COMPLETE) {
            /// 清理掉所有的缓存
            ScreenShotCache.bitmapCache.evictAll()
        } else if (level == TRIM_MEMORY_RUNNING_LOW || level >= TRIM_MEMORY_MODERATE) {
            /// 将可用缓存大小设置为一半
            val cache = ScreenShotCache.bitmapCache
            // Integer division turns a max size of 15 into 7; trimToSize evicts least recently
            // used entries until the size fits, and maxSize itself stays unchanged.
            cache.trimToSize(cache.maxSize() / 2)
        }

    }

}
