// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the global hook that sees every request after the caller's block (NetConfig.requestInterceptor).
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
