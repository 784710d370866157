/*
 * Hands Hilt's HiltViewModelFactory, for each ViewModel class in VIEW_MODELS, a provider that
 * builds that ViewModel from the app component's bindings and this component's SavedStateHandle.
 * The factory first gets a component through Builder, then reads getHiltViewModelMap from it;
 * savedStateHandle must be called on the builder before build for the handle to be kept. Each map
 * entry is a SwitchingViewModelProvider carrying the app component, this component and the class's
 * index in VIEW_MODELS. viewModelKeys and getHiltViewModelMap walk the same array, so both maps
 * hold the same classes. getRouteRepository assembles a repository from three app-level providers.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The ViewModel component that Hilt's processor would generate, written by hand: one instance per
 * ViewModel request, handing Hilt's HiltViewModelFactory a SwitchingViewModelProvider for every
 * ViewModel class, keyed by the id that SwitchingViewModelProvider switches on.
 */
public final class ViewModelCImpl implements dagger.hilt.internal.GeneratedComponent, ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  /** The ViewModel classes in SwitchingViewModelProvider's id order (the index is the id). */
  static final Class<?>[] VIEW_MODELS = {
      com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardViewModel.class,
      com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierViewModel.class,
      com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionViewModel.class,
      com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoViewModel.class,
      com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel.class,
      com.evsaro.baseapp.ui.virtual.cardlist.CardListViewModel.class,
      com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectViewModel.class,
      com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectViewModel.class,
      com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel.class,
      com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel.class,
      com.evsaro.baseapp.ui.common.cardquery.CardQueryViewModel.class,
      com.evsaro.baseapp.ui.cards.CardsViewModel.class,
      com.evsaro.baseapp.ui.common.password.ChangePasswordViewModel.class,
      com.evsaro.baseapp.ui.common.changephone.ChangePhoneViewModel.class,
      com.evsaro.baseapp.ui.common.connection.ConnectionErrorViewModel.class,
      com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel.class,
      com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesViewModel.class,
      com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentViewModel.class,
      com.evsaro.baseapp.ui.common.endless.EndlessCardViewModel.class,
      com.evsaro.baseapp.ui.common.favourites.FavouritesViewModel.class,
      com.evsaro.baseapp.ui.common.feedback.FeedbackViewModel.class,
      com.evsaro.baseapp.ui.common.filterablelist.FilterableListViewModel.class,
      com.evsaro.baseapp.ui.common.financialtransactions.FinancialTransactionsViewModel.class,
      com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel.class,
      com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayViewModel.class,
      com.evsaro.baseapp.ui.common.login.LoginViewModel.class,
      com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundViewModel.class,
      com.evsaro.baseapp.ui.common.main.MainViewModel.class,
      com.evsaro.baseapp.ui.virtual.main.MainViewModel.class,
      com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel.class,
      com.evsaro.baseapp.ui.common.addcard.NewCardViewModel.class,
      com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketViewModel.class,
      com.evsaro.baseapp.ui.common.otp.OtpValidationViewModel.class,
      com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackViewModel.class,
      com.evsaro.baseapp.ui.common.pastreport.PastReportsViewModel.class,
      com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectViewModel.class,
      com.evsaro.baseapp.ui.common.payment.PaymentViewModel.class,
      com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationViewModel.class,
      com.evsaro.baseapp.ui.common.cardbuttons.PhysicalCardButtonViewModel.class,
      com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailViewModel.class,
      com.evsaro.baseapp.ui.common.physicalcards.PhysicalCardsViewModel.class,
      com.evsaro.baseapp.ui.common.profile.ProfileViewModel.class,
      com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel.class,
      com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel.class,
      com.evsaro.baseapp.ui.common.register.RegisterViewModel.class,
      com.evsaro.baseapp.ui.common.report.ReportIssueViewModel.class,
      com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel.class,
      com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel.class,
      com.evsaro.baseapp.ui.common.selectlist.SelectListViewModel.class,
      com.evsaro.baseapp.ui.common.routeandstation.SelectableListViewModel.class,
      com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardViewModel.class,
      com.evsaro.baseapp.ui.common.settings.SettingsViewModel.class,
      com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailViewModel.class,
      com.evsaro.baseapp.ui.common.smartstations.SmartStationsViewModel.class,
      com.evsaro.baseapp.ui.common.splash.SplashViewModel.class,
      com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsViewModel.class,
      com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardViewModel.class,
      com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel.class,
      com.evsaro.baseapp.ui.common.verification.UpdateVerificationViewModel.class,
      com.evsaro.baseapp.ui.common.definition.UserDefinitionViewModel.class,
      com.evsaro.baseapp.ui.cards.UserNotHaveVirtualCardViewModel.class,
      com.evsaro.baseapp.ui.cards.virtualcard.VirtualCardDetailViewModel.class,
      com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailViewModel.class,
      com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel.class,
      com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel.class
  };

  /**
   * The app-wide bindings that every provider built here and getRouteRepository read from.
   */
  public final AppComponentImpl appComponent;

  /**
   * The handle of the one ViewModel this component was built for; null when the builder's
   * savedStateHandle was never called.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Both arguments are stored as given, with no checks.
   */
  public ViewModelCImpl(AppComponentImpl appComponent, SavedStateHandle savedStateHandle) {
    this.appComponent = appComponent;
    this.savedStateHandle = savedStateHandle;
  }

  /** The keys that Hilt's factory answers for; any other class goes to the default factory. */
  static Map<Class<?>, Boolean> viewModelKeys() {
    // A fresh map on each call. Classes that share a simple name, such as the two
    // CardLoadBalanceSelectViewModel classes, are distinct Class keys, so both stay in the map.
    // Every value is TRUE and carries nothing more.
    Map<Class<?>, Boolean> keys = new HashMap<>();
    for (Class<?> viewModel : VIEW_MODELS) {
      keys.put(viewModel, Boolean.TRUE);
    }
    return keys;
  }

  /**
   * Builds a new RouteRepository on each call; nothing is cached. It uses the API service,
   * dispatcher and preference actions of the app component, and the casts turn each provider's
   * result into the constructor's parameter type.
   */
  public static RouteRepository getRouteRepository(ViewModelCImpl component) {
    AppComponentImpl app = component.appComponent;
    return new RouteRepository((AppApiService) app.appApiServiceProvider.get(),
        (Dispatcher) app.dispatcherProvider.get(),
        (ApplicationPreferencesActions) app.applicationPreferencesActionsProvider.get());
  }

  /**
   * The raw Provider cast lets a SwitchingViewModelProvider stand as a Provider<ViewModel>; the
   * suppressions cover that unchecked conversion.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
    // The loop index becomes the provider's id, so ids follow the array order: index 0 goes to
    // AddPhysicalCardViewModel and index 1 to BalanceNotifierViewModel. Inserting or moving a
    // class shifts every later id. Each class would then get another ViewModel unless
    // SwitchingViewModelProvider's cases shift the same way.
    for (int id = 0; id < VIEW_MODELS.length; id++) {
      map.put(VIEW_MODELS[id], (Provider) new SwitchingViewModelProvider(appComponent, this, id));
    }
    return map;
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No ViewModel here takes assisted arguments, so no class has an assisted factory.
    return Collections.emptyMap();
  }

  /** Hilt's factory builds one component per ViewModel through this builder. */
  public static final class Builder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponent;
    /**
     * Left null until savedStateHandle is called; build passes whatever is set at that moment.
     */
    private SavedStateHandle savedStateHandle;

    public Builder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Returns the same builder so calls chain; a second call replaces the first handle.
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // The lifecycle is not kept, because the component has no field for it.
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Each build makes a new component with the handle set so far.
      return new ViewModelCImpl(appComponent, savedStateHandle);
    }
  }
}
