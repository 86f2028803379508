// Stand-in for AndroidVideoCache's Md5FileNameGenerator (com.danikula:videocache, not served), written
// for this project: the name of a URL's file in the cache, the MD5 of the URL plus the URL's extension.
package proxycache

import java.security.MessageDigest

class Md5FileNameGenerator {

    /** E.g. "https://h/v/a.mp4?x=1" -> "<32 hex digits>.mp4"; a URL without an extension gives no suffix. */
    fun generate(url: String): String {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val path = url.substringBefore('?').substringBefore('#')
        val name = path.substringAfterLast('/')
        val extension = if (name.contains('.')) name.substringAfterLast('.') else ""
        return if (extension.isEmpty() || extension.length > 4) md5 else "$md5.$extension"
    }
}
