// Uses internal coroutine classes of the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Builds a coroutine that has not started from a suspend lambda with a receiver; resuming it once
 * with Unit runs the lambda, and its outcome goes to completion.
 */
internal fun <R, T> (suspend R.() -> T).createUnintercepted(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> {
    // Use the continuation returned by the probe from here on, since the probe may wrap
    // completion.
    val probeCompletion = probeCoroutineCreated(completion)
    return when (this) {
        is BaseContinuationImpl -> create(receiver, probeCompletion)
        else -> {
            val context = probeCompletion.context
            // RestrictedContinuationImpl accepts only EmptyCoroutineContext. Any other context
            // needs ContinuationImpl so it can be intercepted.
            if (context === EmptyCoroutineContext)
                UninterceptedSuspendLambda(receiver, this as Function2<R, Continuation<T?>, Any?>, probeCompletion as Continuation<Any?>)
            else
                InterceptedSuspendLambda(receiver, this as Function2<R, Continuation<T?>, Any?>, probeCompletion as Continuation<Any?>, context)
        }
    }
}

/**
 * Only ContinuationImpl supports interception; any other continuation is returned as it is.
 */
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
