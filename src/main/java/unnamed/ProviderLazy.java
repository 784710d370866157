/*
 * Lazy holder that builds a view model on the first getValue from three providers and the owner's
 * Java class, then returns the cached model on later calls.
 */
package unnamed;

import kotlin.Lazy;

public final class ProviderLazy implements Lazy {

    public BaseViewModel cached;
    public final TypeRef owner;
    public final ValueFactory depsProvider;
    public final ValueFactory configProvider;
    public final ValueFactory storeProvider;

    public ProviderLazy(ClassTypeRef owner, ValueFactory depsProvider, ValueFactory configProvider, ValueFactory storeProvider) {
        this.owner = owner;
        this.depsProvider = depsProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object getValue() {
        BaseViewModel model = this.cached;
        // configProvider supplies the factory, depsProvider the store and storeProvider the map
        // holder; all three are invoked only while cached is still null.
        if (model == null) {
            ModelFactory modelFactory = (ModelFactory) configProvider.invoke();
            ModelStore modelStore = (ModelStore) depsProvider.invoke();
            model = new InflaterHolder(modelStore, modelFactory, (MapHolder) storeProvider.invoke()).create(KotlinInternals.getJavaClass(owner));
            this.cached = model;
        }
        return model;
    }
}
