/*
 * A zero-argument function reference bound to a receiver. Invoking it casts the receiver to
 * DraftsViewModel and calls load with forceRefresh = true.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshDraftsFunction(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, DraftsViewModel::class.java, "refresh", "refresh()V", 0),
    () -> Unit {
    override fun invoke() { (receiver as DraftsViewModel).load(forceRefresh = true) }
}
