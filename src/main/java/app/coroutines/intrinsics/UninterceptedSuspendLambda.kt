// Uses internal coroutine classes of the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class UninterceptedSuspendLambda<R, T>(
    receiver: R,
    private val block: Function2<R, Continuation<T?>, Any?>,
    completion: Continuation<Any?>,
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 = not started, 1 = block suspended, 2 = finished.
     */
    private var label = 0
    private var _receiver: R? = receiver

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            // If the start resume carries a failure, rethrow it. Otherwise run the block; a
            // suspension marker it returns passes straight out.
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T?>, *>).invoke(_receiver as R, this)
            }
            // Reached only after the block suspended; the resumed value is the block's result.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
