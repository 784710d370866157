/*
 * Runs tasks on a fixed pool of four worker threads and builds Handlers that post asynchronous
 * messages to a given Looper, choosing how to build them by platform release.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends AbstractTaskExecutor {

    public volatile Handler handler;
    public final Object lock = new Object();
    public final ExecutorService executor;

    /**
     * The thread factory is given this instance, and all four pool threads come from it.
     */
    public HandlerExecutor() {
        executor =
                Executors.newFixedThreadPool(
                        4,
                        new ExecutorThreadFactory(this));
    }

    /**
     * On API 28 and later the public async factory is used; older releases need the reflective
     * path below, where async messages are not held back by synchronization barriers.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return HandlerApi28.createAsync(looper);
        } else {
            // Older releases: reach the hidden async constructor through reflection.
            try {
                Constructor<Handler> constructor =
                        Handler.class.getDeclaredConstructor(
                                Looper.class, Handler.Callback.class, boolean.class);
                return constructor.newInstance(looper, /*callback=*/ null, /*async=*/ true);
            } catch (IllegalAccessException
                    | InstantiationException
                    | NoSuchMethodException exception) {
                // If the hidden constructor cannot be found or called, a plain Handler is
                // returned, so messages are posted synchronously and callers get no async
                // behavior.
                return new Handler(looper);
            } catch (InvocationTargetException exception) {
                // An exception thrown inside the constructor gets the same plain-Handler fallback.
                return new Handler(looper);
            }
        }
    }
}
