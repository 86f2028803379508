/*
 * Describes one downloadable game; startDownload reads its URL, game id and size text.
 */
package download

interface DownloadParams {
    val gameId: String //游戏id
    val downloadUrl: String //下载路径
    val downloadFileSize: String
    val downloadFileName: String
    val apkPackageName: String?
}
