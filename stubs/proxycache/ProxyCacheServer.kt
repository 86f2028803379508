// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served), written
// for this project from its callers (BasicApp builds it, the game detail page asks it for the URL a
// video plays from). A plain stand-in: it runs no local proxy and caches nothing itself; getProxyUrl
// hands back a file:// URL when a complete copy of the video lies in the cache directory (file name
// from the config's generator), else the original URL, which the player then streams directly.
package proxycache

import android.net.Uri
import java.io.File

class ProxyCacheServer(private val config: ProxyCacheConfig) {

    /** The URL to play [url] from: the cached copy when there is one, else [url] itself. */
    fun getProxyUrl(url: String): String {
        val cached = File(config.cacheRoot, config.fileNameGenerator.generate(url))
        if (cached.isFile) {
            config.diskUsage.touch(cached)
            return Uri.fromFile(cached).toString()
        }
        return url
    }
}
