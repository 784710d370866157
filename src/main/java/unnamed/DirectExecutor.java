package unnamed;

import java.util.concurrent.Executor;

/**
 * Executes tasks in the caller's thread.
 */
public final class DirectExecutor implements Executor {

    /**
     * Stateless, so this one shared instance serves every caller.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        // Runs the task synchronously; any exception it throws reaches the caller of execute.
        command.run();
    }
}
