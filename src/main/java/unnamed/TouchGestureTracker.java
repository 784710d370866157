/*
 * Holds a camera handler holder, an event hub and a target handler, plus a lock, worker thread,
 * work handler and crop area for its own work. The worker, work handler and crop area start unset,
 * and active starts false.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

public final class TouchGestureTracker {

    public static final int INITIAL_STATE;

    public final CameraHandlerHolder owner;
    public ListenerHub eventsHub;
    public final Handler targetHandler;

    public boolean active = false;
    public final Object lock = new Object();
    public HandlerThread worker;
    public Handler workHandler;
    /**
     * Both callbacks capture this tracker, with the fixed selector codes 6 and 25.
     */
    public final IndexedTask stopCallback = new IndexedTask(this, 6);
    public final TypedDelegate startCallback = new TypedDelegate(this, 25);
    public Rect cropArea;

    static {
        INITIAL_STATE = 0;
    }

    public TouchGestureTracker(CameraHandlerHolder cameraHandlerHolder, ListenerHub listenerHub, Handler handler) {
        Intrinsics.R0();
        this.owner = cameraHandlerHolder;
        this.eventsHub = listenerHub;
        this.targetHandler = handler;
    }
}
