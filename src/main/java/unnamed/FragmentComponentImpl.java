package unnamed;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * The fragment component that Hilt's processor would generate, written by hand: the component type
 * that the fragment bases cast to, and the source of Hilt's ViewModel factory for fragments.
 */
public final class FragmentComponentImpl implements dagger.hilt.internal.GeneratedComponent, FragmentComponent, RouteMapFragmentInjector,
    TransactionsCardInjector, OtpVerificationDialogInjector,
    DefaultViewModelFactories.FragmentEntryPoint {

  public final AppComponentImpl appComponent;

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(ActivityComponentImpl activityComponent) {
    this.activityComponent = activityComponent;
    this.appComponent = activityComponent.appComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }
}

/** The component types that the fragment bases cast their component to. */
interface RouteMapFragmentInjector {}

interface TransactionsCardInjector {}
