/*
 * Builds a main-thread coroutine dispatcher on an asynchronous Handler, and picks how to create
 * that Handler based on the API level.
 */
@file:JvmName("ChoreographerCompat")

package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Any exception while building the handler leaves this null, so callers must handle a missing
 * dispatcher.
 */
val mainHandlerDispatcher: HandlerBackedDispatcher? = runCatching {
    HandlerCoroutineContext(createAsyncHandler(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Builds an asynchronous Handler for the looper, falling back to reflection or a plain Handler on older APIs.
fun createAsyncHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        return handler as Handler
    }
    // Only a missing constructor falls back to a plain, synchronous Handler, and other reflection
    // errors propagate.
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
}
