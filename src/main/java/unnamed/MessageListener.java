/*
 * Lifecycle listener that receives an event together with the source that raised it.
 */
package unnamed;

public interface MessageListener extends LifecycleListener {
    void onMessage(LifecycleSource source, LifecycleEvent event);
}
