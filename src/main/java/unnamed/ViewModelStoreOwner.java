/*
 * Supplies the ViewModelStore that holds an owner's view models.
 */
package unnamed;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
