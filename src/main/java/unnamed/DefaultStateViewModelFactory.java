/*
 * View model factory built around the shared DefaultState instance.
 */
package unnamed;

public final class DefaultStateViewModelFactory extends ViewModelFactoryBase {
    public DefaultStateViewModelFactory() {
        super(DefaultState.getInstance());
    }
}
