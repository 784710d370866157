/*
 * View model holding a list of loader registrations; when it is cleared, it cancels and abandons
 * each loader, detaches the observer, unregisters the entry as listener and resets the loader's
 * flags, then empties the list.
 */
package unnamed;

public final class ListenerBatchRegistry extends BaseViewModel {
    public static final SimpleViewModelFactory FACTORY = new SimpleViewModelFactory();
    public final ItemList listeners = new ItemList();
    public boolean cleared = false;

    @Override
    public final void onCleared() {
        ItemList typedSparseArrayValue = this.listeners;
        int size = typedSparseArrayValue.size;
        for (int i = 0; i < size; i++) {
            CardLoadBalanceLoader info = (CardLoadBalanceLoader) typedSparseArrayValue.items[i];
            DataLoader loader = info.loader;
            loader.cancelLoad();
            loader.abandoned = true;
            LoaderObserver observer = info.observer;
            if (observer != null) {
                info.removeObserver(observer);
                if (observer.deliveredData) {
                    observer.callback.getClass();
                }
            }
            LoadCompleteListener listener = loader.listener;
            // Each loader must still have this entry as its listener; a missing or different
            // listener throws and stops the loop, leaving later entries and the list itself
            // untouched.
            if (listener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (listener != info) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            // The abandoned flag, set true before the observer is removed, ends false here along
            // with started and contentChanged.
            loader.listener = null;
            loader.reset = true;
            loader.started = false;
            loader.abandoned = false;
            loader.contentChanged = false;
        }
        ItemList typedSparseArrayValue2 = this.listeners;
        int size2 = typedSparseArrayValue2.size;
        Object[] objArr = typedSparseArrayValue2.items;
        // Slots are nulled so the list drops its references, and only then is size set to zero.
        for (int i2 = 0; i2 < size2; i2++) {
            objArr[i2] = null;
        }
        typedSparseArrayValue2.size = 0;
    }
}
