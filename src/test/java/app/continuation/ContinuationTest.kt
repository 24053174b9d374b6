/*
 * Exercises the continuation base classes through small subclasses. Step runs a body over the
 * value it is resumed with, Restricted and the two lambdas return null, and Done records the final
 * result. The tests check that resuming a chain feeds each step's output to its completion, that
 * restricted classes accept only an empty context, that a step reads its context from its
 * completion, and how lambdas print.
 */
package app.continuation

import org.junit.Assert.*
import org.junit.Test
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContinuationTest {
    /**
     * A context element whose only use is to make a context non-empty.
     */
    private class Tag : AbstractCoroutineContextElement(Key) { companion object Key : CoroutineContext.Key<Tag> }

    private class Done(override val context: CoroutineContext = EmptyCoroutineContext) : Continuation<Any?> {
        var result: Result<Any?>? = null
        override fun resumeWith(result: Result<Any?>) { this.result = result }
    }

    private class Step(completion: Continuation<Any?>?, val body: (Any?) -> Any? = { it }) : ContinuationImpl(completion) {
        // getOrThrow rethrows a failed input, so a failure from the step above passes on to this
        // step's completion.
        override fun invokeSuspend(result: Result<Any?>) = body(result.getOrThrow())
    }

    private class Restricted(completion: Continuation<Any?>?) : RestrictedContinuationImpl(completion) {
        override fun invokeSuspend(result: Result<Any?>) = null
    }

    private class Lambda(completion: Continuation<Any?>?) : LambdaImpl(1, completion), (Any?) -> Any? {
        override fun invokeSuspend(result: Result<Any?>) = null
        override fun invoke(p: Any?) = p
    }

    private class RestrictedLambda(completion: Continuation<Any?>?) : RestrictedLambdaImpl(1, completion), (Any?) -> Any? {
        override fun invokeSuspend(result: Result<Any?>) = null
        override fun invoke(p: Any?) = p
    }

    @Test
    fun resumingRunsEachStepAndHandsItsOutcomeUp() {
        val done = Done()
        // The outer step gets 4 and returns 40, the inner step adds 1, and done receives 41.
        Step(Step(done) { it as Int + 1 }) { it as Int * 10 }.resumeWith(Result.success(4))
        assertEquals(Result.success<Any?>(41), done.result)
        val boom = IllegalStateException()
        // boom thrown by the outer step reaches the inner step as a failure. Its getOrThrow
        // rethrows it, so done ends with boom as a failure.
        Step(Step(done)) { throw boom }.resumeWith(Result.success(0))
        assertSame(boom, done.result!!.exceptionOrNull())
    }

    @Test
    fun restrictedStepsTakeOnlyAnEmptyContext() {
        // A completion whose context holds a Tag is refused right in the constructor.
        assertThrows(IllegalArgumentException::class.java) { Restricted(Done(Tag())) }
        assertSame(EmptyCoroutineContext, Restricted(Done()).context)
        assertSame(EmptyCoroutineContext, Restricted(null).context)
    }

    @Test
    fun aStepTakesItsContextFromItsCompletion() {
        val tag = Tag()
        assertSame(tag, Step(Done(tag)).context)
        // With no completion there is no context to read, so reading it throws.
        assertThrows(NullPointerException::class.java) { Step(null).context }
    }

    @Test
    fun aLambdaPrintsItsSignatureUntilItHasACompletion() {
        // Without a completion a lambda prints as its function type; with one it prints as a
        // continuation that names its class.
        assertEquals("Function1<java.lang.Object, java.lang.Object>", Lambda(null).toString())
        assertEquals("Function1<java.lang.Object, java.lang.Object>", RestrictedLambda(null).toString())
        assertEquals("Continuation at ${Lambda::class.java.name}", Lambda(Done()).toString())
        assertEquals("Continuation at ${RestrictedLambda::class.java.name}", RestrictedLambda(Done()).toString())
    }
}
