// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the HTTP method of a request.
package com.drake.net.request

enum class Method {
    GET,
    POST,
}
