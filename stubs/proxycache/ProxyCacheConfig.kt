// Stand-in for AndroidVideoCache's Config (com.danikula:videocache, not served), written for this
// project from its caller (BasicApp): where the cache lives, how its files are named, how much of it
// is kept, where source information is stored and which headers go with each request.
package proxycache

import disk.LruDiskUsage
import headers.HeadersInjector
import provider.ContextProvider
import java.io.File

class ProxyCacheConfig(
    val cacheRoot: File,
    val fileNameGenerator: Md5FileNameGenerator,
    val diskUsage: LruDiskUsage,
    val sourceInfoStorage: ContextProvider,
    val headerInjector: HeadersInjector,
)
