/*
 * Serves as the per-activity injection graph. It holds the application component and its activity,
 * answers every screen's component cast, and supplies Hilt's default ViewModel factory and the
 * fragment component builders. The ViewModel factory pairs the ViewModel key map with a fresh
 * ViewModel component builder rooted in the application component, so ViewModels draw only on
 * app-level objects and never on this activity. Fragment components are built from this activity
 * component.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.Map;

/**
 * The activity component that Hilt's processor would generate, written by hand: one per activity.
 * It is every screen's component type that ActivityComponentInjector casts to, hands the activity
 * Hilt's ViewModel factory, and builds the fragment components.
 */
public final class ActivityComponentImpl implements dagger.hilt.internal.GeneratedComponent, ActivityComponent,
    CardLoadBalanceSelectComponent, CardOptionsComponent, CardQueryComponent,
    DealerCentersComponent, DepartureTimesComponent, EndlessCardComponent,
    ForgotPasswordComponent, PastReportsComponent, PastReportDetailComponent, PaymentComponent,
    PaymentDirectComponent, EndlessCardPaymentComponent, GreenPayComponent,
    StoredPaymentCardsComponent, ProfileComponent, RegisterComponent, RouteStationsComponent,
    SmartStationsComponent, SplashComponent, SmartStationDetailComponent, QrReadComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

  public final AppComponentImpl appComponent;

  public final Activity activity;

  public ActivityComponentImpl(AppComponentImpl appComponent, Activity activity) {
    this.appComponent = appComponent;
    this.activity = activity;
  }

  /**
   * Hilt's factory builds through the ViewModel component only the classes in this map; any other
   * class is left to the default factory.
   */
  public Map<Class<?>, Boolean> getViewModelKeys() {
    return ViewModelCImpl.viewModelKeys();
  }

  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // A new builder on each call, over the application component alone.
    return new ViewModelCImpl.Builder(appComponent);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Built anew on each call, so the key map and the builder are fetched again every time.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call gives a new builder. The fragment handed to fragment() is not stored, so every
    // component it builds depends only on this activity component.
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public FragmentComponent build() {
        return new FragmentComponentImpl(ActivityComponentImpl.this);
      }
    };
  }
}

/** The component types that ActivityComponentInjector casts each screen's component to. */
interface CardLoadBalanceSelectComponent {}

/**
 * Declares no members. ActivityComponentImpl implements this interface and each of the screen
 * interfaces around it, so casting the one component to any of them succeeds.
 */
interface CardOptionsComponent {}

interface CardQueryComponent {}

interface DealerCentersComponent {}

interface DepartureTimesComponent {}

interface EndlessCardComponent {}

interface ForgotPasswordComponent {}

interface PastReportsComponent {}

interface PastReportDetailComponent {}

interface PaymentComponent {}

interface PaymentDirectComponent {}

interface EndlessCardPaymentComponent {}

interface GreenPayComponent {}

interface StoredPaymentCardsComponent {}

interface ProfileComponent {}

interface RegisterComponent {}

interface RouteStationsComponent {}

interface SmartStationsComponent {}

interface SplashComponent {}

interface SmartStationDetailComponent {}

interface QrReadComponent {}
