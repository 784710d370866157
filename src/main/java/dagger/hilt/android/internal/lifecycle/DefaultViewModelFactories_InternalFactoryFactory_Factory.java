package dagger.hilt.android.internal.lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

/**
 * The factory that Hilt's processor generates beside the runtime's DefaultViewModelFactories (its
 * InternalFactoryFactory constructor is package-private), written by hand for the hand-written
 * components in package unnamed.
 */
public final class DefaultViewModelFactories_InternalFactoryFactory_Factory {
  private DefaultViewModelFactories_InternalFactoryFactory_Factory() {}

  public static DefaultViewModelFactories.InternalFactoryFactory newInstance(
      Map<Class<?>, Boolean> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
    return new DefaultViewModelFactories.InternalFactoryFactory(keySet, viewModelComponentBuilder);
  }
}
