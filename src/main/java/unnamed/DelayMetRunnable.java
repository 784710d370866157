/*
 * Runnable that defers one of two static DelayMetCommandHandler calls, picked by an action code
 * fixed at construction.
 */
package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {
    public final int action;
    public final DelayMetCommandHandler handler;

    public DelayMetRunnable(DelayMetCommandHandler delayMetCommandHandler, int i) {
        this.action = i;
        this.handler = delayMetCommandHandler;
    }

    @Override
    public final void run() {
        int i = this.action;
        DelayMetCommandHandler delayMetCommandHandler = this.handler;
        // Codes 2 and 3 call c; 0, 1 and any other value call d, so an unknown code falls back to
        // d.
        switch (i) {
            case 0:
                DelayMetCommandHandler.d(delayMetCommandHandler);
                return;
            case 1:
                DelayMetCommandHandler.d(delayMetCommandHandler);
                return;
            case 2:
                DelayMetCommandHandler.c(delayMetCommandHandler);
                return;
            case 3:
                DelayMetCommandHandler.c(delayMetCommandHandler);
                return;
            default:
                DelayMetCommandHandler.d(delayMetCommandHandler);
                return;
        }
    }
}
