/*
 * HostBinding that only holds the ViewModelStoreSource given at construction.
 */
package unnamed;

public final class ViewModelOwnerWrapper implements HostBinding {
    public final ViewModelStoreSource owner;

    public ViewModelOwnerWrapper(ViewModelStoreSource viewModelStoreSource) {
        this.owner = viewModelStoreSource;
    }
}
