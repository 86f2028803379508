// Stand-in for AndroidVideoCache's EmptyHeadersInjector (com.danikula:videocache, not served), written
// for this project from its caller (BasicApp): the extra request headers for a video URL, none here.
package headers

class HeadersInjector {
    fun addHeaders(url: String): Map<String, String> = emptyMap()
}
