// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the settings made inside NetConfig.initialize { ... } on the OkHttpClient.Builder.
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.setErrorHandler(handler: NetErrorHandler): OkHttpClient.Builder = apply {
    NetConfig.errorHandler = handler
}

fun OkHttpClient.Builder.setDebug(debug: Boolean): OkHttpClient.Builder = apply {
    NetConfig.debug = debug
}

fun OkHttpClient.Builder.setRequestInterceptor(interceptor: RequestInterceptor?): OkHttpClient.Builder = apply {
    NetConfig.requestInterceptor = interceptor
}

fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder = apply {
    NetConfig.converter = converter
}

fun OkHttpClient.Builder.setDialogFactory(factory: NetDialogFactory): OkHttpClient.Builder = apply {
    NetConfig.dialogFactory = factory
}
