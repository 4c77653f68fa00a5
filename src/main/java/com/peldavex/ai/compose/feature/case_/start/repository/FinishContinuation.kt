/*
 * Resumes StartPlayRepository.finish after it suspends: each resumption stores the delivered
 * value, flags the label and calls finish again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.peldavex.ai.compose.feature.case_.start.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class finishContinuation(
    internal val repository: StartPlayRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Slots that finish can read and write across resumptions; nothing in this class sets them.
     */
    @JvmField internal var `L$0`: Any? = null
    @JvmField internal var `L$1`: Any? = null
    @JvmField internal var `L$2`: Any? = null
    @JvmField internal var `L$3`: Any? = null
    @JvmField internal var `L$4`: Any? = null
    /**
     * Step counter read by finish; invokeSuspend ORs in Int.MIN_VALUE, so a label of 2 becomes
     * negative while its low bits still hold 2.
     */
    @JvmField internal var label: Int = 0
    @JvmField internal var result: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of this continuation
        label = label or Int.MIN_VALUE
        // Passes this object so finish can pick up the stored label, result and slots; every other
        // argument is null on this path.
        val outcome = repository.finish(null, null, null, null, null, this)
        // The suspension marker is passed back unchanged so the caller knows finish has not
        // completed yet.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Boxes the raw value; a failure value stays a failure
        return Result.success(outcome)
    }
}
