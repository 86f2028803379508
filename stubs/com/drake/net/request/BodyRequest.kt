// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// a request with parameters, sent as a form body (POST; multipart with a file) or in the query (GET).
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class BodyRequest : BaseRequest() {

    private val params = ArrayList<Pair<String, String>>()

    /** A form field of a POST (a query parameter of a GET); a null value adds nothing. */
    fun param(name: String, value: String?) {
        if (value != null) params.add(name to value)
    }

    fun param(name: String, value: Boolean?) = param(name, value?.toString())

    private val files = ArrayList<Pair<String, File>>()

    /** A file: the POST becomes multipart/form-data, the file a part named [name] with its file name. */
    fun param(name: String, file: File?) {
        if (file != null) files.add(name to file)
    }

    override fun requestBody(url: HttpUrl.Builder): RequestBody? {
        if (method == Method.GET) {
            for ((name, value) in params) url.addQueryParameter(name, value)
            return null
        }
        if (files.isNotEmpty()) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((name, value) in params) multipart.addFormDataPart(name, value)
            for ((name, file) in files) multipart.addFormDataPart(name, file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            return multipart.build()
        }
        val form = FormBody.Builder()
        for ((name, value) in params) form.add(name, value)
        return form.build()
    }
}
