/*
 * A coroutine exception handler registered under CoroutineExceptionHandler.Key, so it can be added
 * to a coroutine context. For each uncaught throwable it logs the message at info level, against
 * its owning VirtualCardApduService, along with the string "ud2".
 */
package unnamed;

import com.evsaro.logger.Logger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final VirtualCardApduService owner;

    public LoggingExceptionHandler2(VirtualCardApduService virtualCardApduService) {
        super(CoroutineExceptionHandler.Key);
        this.owner = virtualCardApduService;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Logger logger = Logger.INSTANCE;
        VirtualCardApduService virtualCardApduService = this.owner;
        String message = th.getMessage();
        // A throwable without a message is logged as an empty string rather than null.
        if(message == null) {
            message = "";
        }
        logger.logInfo(virtualCardApduService, "ud2", message);
    }
}
