/*
 * Runs two child requests one after the other. begin starts only fullRequest. When fullRequest
 * reports success, thumbRequest is started. The parent coordinator hears of success only once
 * thumbRequest succeeds, while a failure of either child is passed on at once. Each child's
 * progress is kept as an int in fullStatus and thumbStatus (3 cleared, 1 running, 2 paused, 4
 * failed, 5 succeeded, as the checks below read them). Both children must be assigned before
 * methods such as begin, clear or isAnyComplete run, since these call them without a null check.
 */
package unnamed;

public final class CoordinatedRequestPair implements RequestCoordinator, Request {

    /**
     * Monitor supplied by the caller. Every overridden method except isEquivalentTo synchronizes
     * on it, so status changes and child calls are serialized.
     */
    public final Object lock;

    /**
     * May be null. In that case the pair is its own root and grants every canSetImage and
     * canNotify check by itself.
     */
    public final RequestCoordinator parent;

    public volatile Request fullRequest;

    public volatile Request thumbRequest;

    /**
     * Starts at 3, the value isCleared treats as cleared. The same holds for thumbStatus.
     */
    public int fullStatus = 3;

    public int thumbStatus = 3;

    public CoordinatedRequestPair(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyComplete() {
        synchronized (lock) {
            return (fullRequest.isAnyComplete() || thumbRequest.isAnyComplete());
        }
    }

    @Override
    public final boolean canSetImage(Request request) {
        synchronized (lock) {
            boolean canSetImage;
            RequestCoordinator requestCoordinator = parent;
            // A null parent counts as permission. Otherwise the parent is asked about this pair as
            // a whole, not about the child.
            if (requestCoordinator == null || requestCoordinator.canSetImage(this))
                canSetImage = true;
            else
                canSetImage = false;
            // Only fullRequest may set an image, even after thumbRequest has been started.
            return canSetImage && request.equals(fullRequest);
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            // fullRequest is cleared unconditionally. thumbRequest is cleared only if it is not
            // already at 3, so a thumb request that never started is left alone.
            fullStatus = 3;
            fullRequest.clear();
            if (thumbStatus != 3) {
                thumbStatus = 3;
                thumbRequest.clear();
            }
            return;
        }
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        // Not synchronized. Children are compared pairwise, full with full and thumb with thumb.
        if (request instanceof CoordinatedRequestPair) {
            CoordinatedRequestPair coordinatedRequestPair = (CoordinatedRequestPair) request;
            boolean isEquivalentTo;
            if (fullRequest.isEquivalentTo(coordinatedRequestPair.fullRequest) && thumbRequest.isEquivalentTo(coordinatedRequestPair.thumbRequest))
                isEquivalentTo = true;
            else
                isEquivalentTo = false;
            return isEquivalentTo;
        }
        return false;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            boolean flag2;
            RequestCoordinator requestCoordinator = parent;
            boolean flag;
            if (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this))
                flag = true;
            else
                flag = false;
            flag2 = false;
            if (flag) {
                // Until fullRequest succeeds, only it may notify. Afterwards only thumbRequest
                // may, and only once it has failed (4) or succeeded (5). For example, fullStatus 5
                // with thumbStatus 1 returns false.
                if (fullStatus != 5) {
                    flag = request.equals(fullRequest);
                } else if (!request.equals(thumbRequest)) {
                    flag = false;
                } else if (thumbStatus != 4) {
                    if (thumbStatus != 5) {
                        flag = false;
                    } else {
                        flag = true;
                    }
                } else {
                    flag = true;
                }
                flag2 = flag;
            }
            return flag2;
        }
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Any request other than thumbRequest is counted as fullRequest succeeding. That
            // starts thumbRequest unless it is already running, and the parent is not told yet.
            if (!request.equals(thumbRequest)) {
                fullStatus = 5;
                if (thumbStatus != 1) {
                    thumbStatus = 1;
                    thumbRequest.begin();
                }
            } else {
                // Only the second stage's success completes the pair for the parent.
                thumbStatus = 5;
                RequestCoordinator requestCoordinator = parent;
                if (requestCoordinator != null)
                    requestCoordinator.onRequestSuccess(this);
            }
            return;
        }
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        synchronized (lock) {
            boolean complete;
            RequestCoordinator requestCoordinator = parent;
            // The request argument is ignored, so only the parent decides.
            if (requestCoordinator == null || requestCoordinator.canNotifyCleared(this))
                complete = true;
            else
                complete = false;
            return complete;
        }
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (lock) {
            // A request matching neither child changes no status, but the parent is still notified
            // of failure.
            if (request.equals(fullRequest))
                fullStatus = 4;
            else if (request.equals(thumbRequest))
                thumbStatus = 4;
            RequestCoordinator requestCoordinator = parent;
            if (requestCoordinator != null)
                requestCoordinator.onRequestFailed(this);
            return;
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized (lock) {
            return (fullStatus == 3) && (thumbStatus == 3);
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        synchronized (lock) {
            RequestCoordinator requestCoordinator1;
            RequestCoordinator requestCoordinator = parent;
            // Walks up the parent chain, so nested pairs share the outermost coordinator as root.
            if (requestCoordinator != null)
                requestCoordinator1 = requestCoordinator.getRoot();
            else
                requestCoordinator1 = this;
            return requestCoordinator1;
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized (lock) {
            return (fullStatus == 1) || (thumbStatus == 1);
        }
    }

    @Override
    public final void begin() {
        synchronized (lock) {
            // A repeat call while fullRequest is running is ignored. A paused (2) or cleared
            // fullRequest is restarted, but thumbRequest is not.
            if (fullStatus != 1) {
                fullStatus = 1;
                fullRequest.begin();
            }
            return;
        }
    }

    @Override
    public final boolean isFailed() {
        synchronized (lock) {
            return (fullStatus == 4) || (thumbStatus == 4);
        }
    }

    @Override
    public final void pause() {
        synchronized (lock) {
            // Only running children are paused. Others keep their status, so a succeeded or failed
            // child is untouched.
            if (fullStatus == 1) {
                fullStatus = 2;
                fullRequest.pause();
            }
            if (thumbStatus == 1) {
                thumbStatus = 2;
                thumbRequest.pause();
            }
            return;
        }
    }

}
