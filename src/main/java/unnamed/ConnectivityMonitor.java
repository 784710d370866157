package unnamed;

/** Watches the default network: register starts the callback (false if it could not), unregister stops it. */
public interface ConnectivityMonitor {
    boolean register();

    void unregister();
}
