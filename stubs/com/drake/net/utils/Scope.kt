// Stand-in for the com.drake.net library (Net 3.x), written for this project from its callers:
// the functions that start a scope (scope, scopeNet, scopeNetLife, scopeDialog).
package com.drake.net.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.DialogCoroutineScope
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.scope.ViewCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Runs [block] in a new scope that nothing cancels but the caller. */
fun scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(dispatcher = dispatcher).start(block)

/** Like [scope] (on the main thread), for requests. */
fun scopeNet(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope().also { it.start(block) }

/** Runs [block] in a scope cancelled when this owner is destroyed. */
fun LifecycleOwner.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = NetCoroutineScope(this, dispatcher).also { it.start(block) }

/** Runs [block] on the main thread in a scope cancelled when this view leaves its window. */
fun View.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    ViewCoroutineScope(this).also { it.start(block) }

/** Runs [block] behind NetConfig.dialogFactory's dialog; cancelled when the activity is destroyed. */
fun FragmentActivity.scopeDialog(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = DialogCoroutineScope(this, this, dispatcher).also { it.start(block) }

/** Like FragmentActivity.scopeDialog, on the fragment's activity; cancelled with the fragment. */
fun Fragment.scopeDialog(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = DialogCoroutineScope(requireActivity(), this, dispatcher).also { it.start(block) }
