/*
 * Holds a RemoteService reference, which is passed to ViewUtils2.checkNotNull before it is stored.
 */
package unnamed;

public final class ProxyHolder {
    public final RemoteService service;

    public ProxyHolder(RemoteService remoteService) {
        ViewUtils2.checkNotNull(remoteService);
        this.service = remoteService;
    }
}
