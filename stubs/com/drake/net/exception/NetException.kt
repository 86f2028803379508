// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the failures of a request. The I/O ones come from the client's first interceptor (NetConfig),
// the response ones from the converters.
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

/** Any failure of a request. */
open class NetException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)

/** The request's path is not a URL, on its own or joined to NetConfig.host. */
class URLParseException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

/** The server refused the connection or could not be reached. */
class NetConnectException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

/** Connecting, reading or writing took longer than the client allows. */
class NetSocketTimeoutException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

/** The host name did not resolve. */
class NetUnknownHostException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

/** Any other I/O failure of the call. */
class HttpFailureException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

/** A cached response was asked for and there is none. */
class NoCacheException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

/** Saving a downloaded file failed. */
class DownloadFileException(message: String? = null, cause: Throwable? = null) : NetException(message, cause)

/** The response could not be converted to the type asked for. */
class ConvertException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : NetException(message ?: "${response.request.method} ${response.request.url}: ${response.code}", cause)

/** The server answered, but with an error of its own; [tag] carries its code. */
class ResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : NetException(message, cause)

/** The server rejected the request's parameters (4xx). */
class RequestParamsException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : NetException(message ?: response.code.toString(), cause)

/** The server failed (5xx). */
class ServerResponseException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : NetException(message ?: response.code.toString(), cause)
