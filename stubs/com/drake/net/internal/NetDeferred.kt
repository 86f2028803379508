// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the Deferred that Post / Get return.
package com.drake.net.internal

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

@OptIn(InternalForInheritanceCoroutinesApi::class)
class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
