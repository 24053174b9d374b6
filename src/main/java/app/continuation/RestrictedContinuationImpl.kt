/*
 * Base for continuations fixed to EmptyCoroutineContext, refusing at construction any completion
 * that carries a different context.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class RestrictedContinuationImpl(completion: Continuation<Any?>?) :
    BaseContinuation(completion) {
    init {
        // A null completion passes; any other context makes require throw
        // IllegalArgumentException.
        require(completion == null || completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
