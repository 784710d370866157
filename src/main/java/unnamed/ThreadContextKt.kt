/*
 * Saves and restores thread state for a coroutine context's thread elements. updateThreadContext
 * returns a token that restoreThreadContext takes back later. The token is NO_THREAD_ELEMENTS, one
 * element's own saved value, or a ThreadContextState built by folding over the context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

val NO_THREAD_ELEMENTS = Token("NO_THREAD_ELEMENTS", 3)

val countElements = CountingFolder.instance

val findUpdater = ElementFinder.INSTANCE

val setupState = ThreadStateSetup.instance

fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    var state = oldState
    if (state == null) {
        state = countThreadElements()
    }
    if (state === 0) return NO_THREAD_ELEMENTS
    if (state !is Int) {
        // A single element is stored directly instead of a count
        return (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
    return fold(
        ThreadContextState(
            this,
            state
        ), setupState
    )
}

fun CoroutineContext.countThreadElements(): Any {
    return fold(0, countElements)!!
}

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    // Any other token came from a single element, so that element is found again by folding and
    // restores its own saved value.
    if (oldState !is ThreadContextState) {
        val element = fold(null, findUpdater) as ThreadContextElement<Any?>
        element.restoreThreadContext(this, oldState)
        return
    }
    oldState.restore(this)
}
