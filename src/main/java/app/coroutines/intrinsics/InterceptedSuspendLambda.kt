// Uses internal coroutine classes of the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InterceptedSuspendLambda<R, T>(
    receiver: R,
    private val block: Function2<R, Continuation<T?>, Any?>,
    completion: Continuation<Any?>,
    context: CoroutineContext,
) : ContinuationImpl(completion, context) {
    /**
     * 0 = not started, 1 = block suspended and waiting, 2 = finished; any later resume throws.
     */
    private var label = 0
    private var _receiver: R? = receiver

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            // Rethrow a failure passed in at start, else run the block with this continuation so
            // its suspensions resume here.
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T?>, *>).invoke(_receiver as R, this)
            }
            // Second resume delivers the block's final result.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
