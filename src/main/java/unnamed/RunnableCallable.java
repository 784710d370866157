/*
 * Adapts a Runnable to Callable: call runs it and returns null, and exceptions thrown by run
 * propagate to the caller. Both kind values take the same path.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final int kind;
    public final Runnable runnable;

    public RunnableCallable(Runnable runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                this.runnable.run();
                return null;
            default:
                this.runnable.run();
                return null;
        }
    }
}
