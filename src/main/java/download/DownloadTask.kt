/*
 * Holds the mutable state of one download: a state code, byte counts, URL, file name and the
 * okdownload request, plus the derived save path, percentage and waiting flag.
 */
package download

import app.util.AppDirs
import com.lormevio.qygf.basic.BasicApp
import com.liulishuo.okdownload.DownloadTask as DownloadRequest

class DownloadTask {
    // 任务当前状态
    var state: Int = 10

    // 当前已下载大小
    var downloadedSize: Long = -1

    // 文件最大大小
    var totalSize: Long = -1

    // 下载的地址
    var url: String = ""

    // 保存到磁盘的文件名
    var fileName: String = ""

    var filePath = ""

    var priority = 0

    var gameInfo: DownloadRequest? = null

    var lastUpdate: Long = 0
    /**
     * Recomputed on each read from the app download directory and the current fileName.
     */
    val savePath: String
        get() = AppDirs.getDownloadDir(BasicApp.context) + "/" + fileName

    val progress: Int
        get() {
            // -1 marks an unknown size, and either unknown value gives 0.
            if (downloadedSize != -1L && totalSize != -1L) {
                // Dividing as float keeps the fraction: 512 of 2048 gives 25, where integer
                // division would give 0.
                return (downloadedSize.toFloat() / totalSize * 100).toInt()
            }
            return 0
        }

    val progressText: String? get() = "${progress}%"

    val isWaiting: Boolean
        get() = state == 10 || state == 40
}
