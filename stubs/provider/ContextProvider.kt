// Stand-in for AndroidVideoCache's DatabaseSourceInfoStorage (com.danikula:videocache, not served),
// written for this project from its caller (BasicApp): where the proxy would keep each source's length
// and MIME type. The plain ProxyCacheServer stand-in fetches no sources, so nothing is stored.
package provider

import android.content.Context

class ContextProvider(val context: Context)
