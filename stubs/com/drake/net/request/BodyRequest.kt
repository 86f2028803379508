// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// a request with parameters, sent as a form body (POST) or in the query (GET).
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.RequestBody

class BodyRequest : BaseRequest() {

    private val params = ArrayList<Pair<String, String>>()

    /** A form field of a POST (a query parameter of a GET); a null value adds nothing. */
    fun param(name: String, value: String?) {
        if (value != null) params.add(name to value)
    }

    fun param(name: String, value: Boolean?) = param(name, value?.toString())

    override fun requestBody(url: HttpUrl.Builder): RequestBody? {
        if (method == Method.GET) {
            for ((name, value) in params) url.addQueryParameter(name, value)
            return null
        }
        val form = FormBody.Builder()
        for ((name, value) in params) form.add(name, value)
        return form.build()
    }
}
