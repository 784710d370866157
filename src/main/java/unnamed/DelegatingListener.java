/*
 * Forwards each found pattern point to the listener field; while the listener is null the call is
 * dropped.
 */
package unnamed;

public final class DelegatingListener implements PatternCallback {
    public ListenerHub listener;

    @Override // unnamed.PatternCallback
    public final void onPatternFound(DetectedPoint point) {
        ListenerHub listenerHub = this.listener;
        if (listenerHub != null) {
            listenerHub.onPatternFound(point);
        }
    }
}
