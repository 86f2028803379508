/*
 * Keeps the suspended state of uploadAppIconOss: three saved values, the last resume result and a
 * state label. On resumption it stores the result, sets the highest bit of label and calls
 * uploadAppIconOss again with a null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.helper

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Holds the suspended state of [FileUploadOssHelper.uploadAppIconOss] between resumptions. */
class UploadAppIconContinuation(
    private val owner: FileUploadOssHelper,
    completion: kotlin.coroutines.Continuation<Any?>?
) : ContinuationImpl(completion) {
    var l0: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.uploadAppIconOss(null, this)
    }
}
