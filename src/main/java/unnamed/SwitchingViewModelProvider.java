/*
 * Builds one view model per call, choosing which one by the integer id fixed at construction, and
 * implements Provider2 so that a single class can serve as the provider for every screen model.
 * Each instance holds an AppComponentImpl, which supplies most dependencies through static
 * helpers, instance getters and provider fields. It also holds a ViewModelCImpl, used for the
 * route repository and for a few services reached through its appComponent field. On each get()
 * the switch runs the case for the id, gathers that constructor's dependencies in place, and
 * returns a newly constructed view model. Valid ids are 0 to 64, and an invalid id is only
 * detected when get() is first called.
 */
package unnamed;

import android.app.Application;

import com.evsaro.baseapp.ui.cards.CardsViewModel;
import com.evsaro.baseapp.ui.cards.UserNotHaveVirtualCardViewModel;
import com.evsaro.baseapp.ui.cards.virtualcard.VirtualCardDetailViewModel;
import com.evsaro.baseapp.ui.common.addcard.NewCardViewModel;
import com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectViewModel;
import com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionViewModel;
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel;
import com.evsaro.baseapp.ui.common.cardbuttons.PhysicalCardButtonViewModel;
import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel;
import com.evsaro.baseapp.ui.common.cardquery.CardQueryViewModel;
import com.evsaro.baseapp.ui.common.changephone.ChangePhoneViewModel;
import com.evsaro.baseapp.ui.common.connection.ConnectionErrorViewModel;
import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel;
import com.evsaro.baseapp.ui.common.definition.UserDefinitionViewModel;
import com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesViewModel;
import com.evsaro.baseapp.ui.common.endless.EndlessCardViewModel;
import com.evsaro.baseapp.ui.common.favourites.FavouritesViewModel;
import com.evsaro.baseapp.ui.common.feedback.FeedbackViewModel;
import com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackViewModel;
import com.evsaro.baseapp.ui.common.filterablelist.FilterableListViewModel;
import com.evsaro.baseapp.ui.common.financialtransactions.FinancialTransactionsViewModel;
import com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel;
import com.evsaro.baseapp.ui.common.login.LoginViewModel;
import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundViewModel;
import com.evsaro.baseapp.ui.common.main.MainViewModel;
import com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel;
import com.evsaro.baseapp.ui.common.otp.OtpValidationViewModel;
import com.evsaro.baseapp.ui.common.password.ChangePasswordViewModel;
import com.evsaro.baseapp.ui.common.pastreport.PastReportsViewModel;
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectViewModel;
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentViewModel;
import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayViewModel;
import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsViewModel;
import com.evsaro.baseapp.ui.common.physicalcards.PhysicalCardsViewModel;
import com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel;
import com.evsaro.baseapp.ui.common.profile.ProfileViewModel;
import com.evsaro.baseapp.ui.common.register.RegisterViewModel;
import com.evsaro.baseapp.ui.common.report.ReportIssueViewModel;
import com.evsaro.baseapp.ui.common.routeandstation.SelectableListViewModel;
import com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel;
import com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel;
import com.evsaro.baseapp.ui.common.selectlist.SelectListViewModel;
import com.evsaro.baseapp.ui.common.settings.SettingsViewModel;
import com.evsaro.baseapp.ui.common.smartstations.SmartStationsViewModel;
import com.evsaro.baseapp.ui.common.splash.SplashViewModel;
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailViewModel;
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketViewModel;
import com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel;
import com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardViewModel;
import com.evsaro.baseapp.ui.common.verification.UpdateVerificationViewModel;
import com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel;
import com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardViewModel;
import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierViewModel;
import com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailViewModel;
import com.evsaro.baseapp.ui.virtual.cardlist.CardListViewModel;
import com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationViewModel;
import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoViewModel;
import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel;
import com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardViewModel;
import com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class SwitchingViewModelProvider implements Provider2 {
  /**
   * Main source of dependencies: helpers such as AppComponentImpl.getApiRepository and
   * cardImageResolver take it as their argument, and its provider fields (appApiServiceProvider,
   * profileRepositoryProvider and the rest) are read directly, with each result cast to the type
   * the constructor expects.
   */
  public final AppComponentImpl audioItemsViewModel;

  /**
   * Needed only by cases 23, 32 and 44, which read the API service and user preferences through
   * its appComponent field instead of through audioItemsViewModel, and by cases 46 and 47, which
   * get the route repository from ViewModelCImpl.getRouteRepository.
   */
  public final ViewModelCImpl toggleSwitchViewModel;

  /**
   * Case selector for get(), valid from 0 to 64. Because it is final and set only here, a given
   * provider instance builds the same kind of view model on every call.
   */
  public final int userPreferencesActions;

  /**
   * Only stores the three arguments and does not check the id, so an out-of-range value surfaces
   * later as the AssertionError in get().
   */
  public SwitchingViewModelProvider(AppComponentImpl audioItemsViewModel,
      ViewModelCImpl toggleSwitchViewModel, int userPreferencesActions) {
    this.audioItemsViewModel = audioItemsViewModel;
    this.toggleSwitchViewModel = toggleSwitchViewModel;
    this.userPreferencesActions = userPreferencesActions;
  }

  // Builds the view model selected by the id this provider was created with.
  @Override
  public final Object get() {
    // Each branch builds its view model with new, so every get() returns a distinct instance.
    // Whether the dependencies passed in are shared between calls depends on the helpers and
    // providers, not on this switch. The casts on provider results convert them to the constructor
    // parameter types, and a provider yielding another type fails here with ClassCastException.
    switch (userPreferencesActions) {
      // Takes the API repository from the component helper and the card image resolver, which is
      // passed by all but five cases (11, 19, 51, 55, 60).
      case 0: // com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardViewModel 
      return new AddPhysicalCardViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // The braces give this case its own scope, so its locals do not collide with same-named
      // locals declared in cases 3, 33, 34 and 47, which share the switch body. The helpers are
      // called resolver, API, auth, and the values are passed in the order API, auth, resolver.
      case 1: { // com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierViewModel 
      CardImageResolver cardImageResolver = AppComponentImpl.cardImageResolver(audioItemsViewModel);
      ApiRepository2 apiRepository = AppComponentImpl.getApiRepository(audioItemsViewModel);
      AuthRepository authRepository = AppComponentImpl.getAuthRepository(audioItemsViewModel);
      return new BalanceNotifierViewModel(
          apiRepository, authRepository, cardImageResolver);
      }

      // Five dependencies. The card transaction controller comes from a static helper, and the
      // VisaCheckRepository is read straight from visaCheckRepositoryProvider.
      case 2: // com.evsaro.baseapp.ui.common.balancetransactions.BalanceTransactionViewModel 
      return new BalanceTransactionViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), AppComponentImpl.getCardTransactionController(audioItemsViewModel), (VisaCheckRepository) audioItemsViewModel.visaCheckRepositoryProvider.get(), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Braced for the same scoping reason as case 1, because it declares locals named
      // cardImageResolver and authRepository.
      case 3: { // com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoViewModel 
      CardImageResolver cardImageResolver = AppComponentImpl.cardImageResolver(audioItemsViewModel);
      AuthRepository authRepository = AppComponentImpl.getAuthRepository(audioItemsViewModel);
      return new CaptureUserPhotoViewModel(authRepository, cardImageResolver);
      }

      // Builds its own ApiRepository2 with new around the AppApiService from appApiServiceProvider
      // instead of calling AppComponentImpl.getApiRepository. The same pattern appears in cases 9,
      // 13, 15 to 18, 22, 26, 35, 36, 38 and 43.
      case 4: // com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel 
      return new CardApplicationViewModel(
          AppComponentImpl.getAuthRepository(audioItemsViewModel), new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // The user session store comes from an instance getter on the component rather than from a
      // static helper.
      case 5: // com.evsaro.baseapp.ui.virtual.cardlist.CardListViewModel 
      return new CardListViewModel(
          audioItemsViewModel.getUserSessionStore(), AppComponentImpl.getApiRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 6: // com.evsaro.baseapp.ui.common.balanceselect.CardLoadBalanceSelectViewModel 
      return new CardLoadBalanceSelectViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Ids 6 and 7 build two different classes with the simple name
      // CardLoadBalanceSelectViewModel. This one is written with its full package because only the
      // other one is imported. Pairs 8/9, 27/28 and 61/62 follow the same rule.
      case 7: // com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectViewModel 
      return new com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 8: // com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel 
      return new CardOptionsViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel), (CardUtils) audioItemsViewModel.cardUtilsProvider.get());

      // Gets two API repositories: one from AppComponentImpl.getApiRepository and one constructed
      // here around the API service, as well as the visa check repository from its provider.
      case 9: // com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel 
      return new com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), AppComponentImpl.getAuthRepository(audioItemsViewModel), (VisaCheckRepository) audioItemsViewModel.visaCheckRepositoryProvider.get(), new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Also takes the card transaction controller used by case 2, together with the session store
      // and the auth repository.
      case 10: // com.evsaro.baseapp.ui.common.cardquery.CardQueryViewModel 
      return new CardQueryViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), audioItemsViewModel.getUserSessionStore(), AppComponentImpl.getCardTransactionController(audioItemsViewModel), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Builds its model from the session store, profile repository and balance repository alone,
      // with no card image resolver.
      case 11: // com.evsaro.baseapp.ui.cards.CardsViewModel 
      return new CardsViewModel(
          audioItemsViewModel.getUserSessionStore(), (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get(), (BalanceRepository) audioItemsViewModel.balanceRepositoryProvider.get());

      case 12: // com.evsaro.baseapp.ui.common.password.ChangePasswordViewModel 
      return new ChangePasswordViewModel(
          AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 13: // com.evsaro.baseapp.ui.common.changephone.ChangePhoneViewModel 
      return new ChangePhoneViewModel(
          new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 14: // com.evsaro.baseapp.ui.common.connection.ConnectionErrorViewModel 
      return new ConnectionErrorViewModel(
          (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 15: // com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel 
      return new DealerCentersViewModel(
          new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 16: // com.evsaro.baseapp.ui.common.departuretimes.DepartureTimesViewModel 
      return new DepartureTimesViewModel(
          new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Also receives the Application, which is obtained by passing the component's
      // applicationContextModule to the Hilt provideApplication factory method. Cases 25, 44 and
      // 54 get it the same way.
      case 17: // com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentViewModel 
      return new EndlessCardPaymentViewModel(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(audioItemsViewModel.applicationContextModule), new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.getAuthRepository(audioItemsViewModel), audioItemsViewModel.getUserSessionStore(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Receives both a newly built ApiRepository2 and the helper-supplied one. The resolver is
      // the first argument here, unlike in most cases.
      case 18: // com.evsaro.baseapp.ui.common.endless.EndlessCardViewModel 
      return new EndlessCardViewModel(
          AppComponentImpl.cardImageResolver(audioItemsViewModel), new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.getApiRepository(audioItemsViewModel));

      // Takes no card image resolver. The dispatcher provider is also used by case 64, and the
      // favourite-stations DAO provider by case 52.
      case 19: // com.evsaro.baseapp.ui.common.favourites.FavouritesViewModel 
      return new FavouritesViewModel(
          (Dispatcher) audioItemsViewModel.dispatcherProvider.get(), (FavouriteStationsDao) audioItemsViewModel.favouriteStationsDaoProvider.get(), AppComponentImpl.getAuthRepository(audioItemsViewModel), (ApplicationPreferencesActions) audioItemsViewModel.applicationPreferencesActionsProvider.get());

      // Uses getSecondApiRepository instead of getApiRepository, as do cases 33, 34 and 45. It
      // also receives the image loader, which cases 51 and 64 use too.
      case 20: // com.evsaro.baseapp.ui.common.feedback.FeedbackViewModel 
      return new FeedbackViewModel(
          AppComponentImpl.getSecondApiRepository(audioItemsViewModel), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel), (AppImageLoader) audioItemsViewModel.imageLoaderProvider.get());

      case 21: // com.evsaro.baseapp.ui.common.filterablelist.FilterableListViewModel 
      return new FilterableListViewModel(
          audioItemsViewModel.getTransitDataRepository(), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 22: // com.evsaro.baseapp.ui.common.financialtransactions.FinancialTransactionsViewModel 
      return new FinancialTransactionsViewModel(
          new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // The AuthRepository is built with new on every call from the API service and user
      // preferences providers, reached through toggleSwitchViewModel.appComponent rather than
      // through AppComponentImpl.getAuthRepository. Case 44 builds it identically.
      case 23: // com.evsaro.baseapp.ui.common.forgotpassword.ForgotPasswordViewModel 
      return new ForgotPasswordViewModel(
          new AuthRepository((AppApiService) toggleSwitchViewModel.appComponent.appApiServiceProvider.get(), (UserPreferencesActions) toggleSwitchViewModel.appComponent.userPreferencesActionsProvider.get()), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 24: // com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayViewModel 
      return new GreenPayViewModel(
          (GreenPayRepository) audioItemsViewModel.greenPayRepositoryProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Receives user preferences from their provider alongside the auth repository, and the
      // Application as its final argument.
      case 25: // com.evsaro.baseapp.ui.common.login.LoginViewModel 
      return new LoginViewModel(
          AppComponentImpl.getAuthRepository(audioItemsViewModel), (UserPreferencesActions) audioItemsViewModel.userPreferencesActionsProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel), ApplicationContextModule_ProvideApplicationFactory.provideApplication(audioItemsViewModel.applicationContextModule));

      case 26: // com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundViewModel 
      return new LostAndFoundViewModel(
          new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Combines the user preferences provider, the card utilities provider, the application
      // preferences from the component getter, and the main data source provider.
      case 27: // com.evsaro.baseapp.ui.common.main.MainViewModel 
      return new MainViewModel(
          (UserPreferencesActions) audioItemsViewModel.userPreferencesActionsProvider.get(), (CardUtils) audioItemsViewModel.cardUtilsProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel), audioItemsViewModel.getApplicationPreferences(), (MainDataSource) audioItemsViewModel.mainDataSourceProvider.get());

      // Virtual-package MainViewModel. It needs the app config repository from its helper in
      // addition to auth, profile and API repositories.
      case 28: // com.evsaro.baseapp.ui.virtual.main.MainViewModel 
      return new com.evsaro.baseapp.ui.virtual.main.MainViewModel(
          AppComponentImpl.getAuthRepository(audioItemsViewModel), (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get(), AppComponentImpl.getAppConfigRepository(audioItemsViewModel), AppComponentImpl.getApiRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // The only case that configures an outside client before creating the view model. The braces
      // scope the locals config and client.
      case 29: { // com.evsaro.baseapp.ui.common.neartopup.NearTopupViewModel 
      // Fetched first because the user token placed in the client config below is read from it.
      ApplicationPreferencesActions applicationPreferencesActions = (ApplicationPreferencesActions) audioItemsViewModel.applicationPreferencesActionsProvider.get();
      NearTopupClientConfig config = new NearTopupClientConfig();
      config.environment = ApiEnvironment.DEFAULT;
      // The public key is read from Firebase Remote Config under the key asis_api_public_key on
      // every get(), so each new view model uses whatever value Remote Config holds at that
      // moment.
      config.publicKey = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("asis_api_public_key");
      // The locale is fixed to the tr-TR language tag, whatever the device setting.
      config.locale = "tr-TR";
      // The cast requires the provider's object to be an ApplicationPreferences, and any other
      // ApplicationPreferencesActions implementation throws ClassCastException here. The token is
      // copied once, so a later change to the stored token does not reach a client already built.
      config.userToken = ((ApplicationPreferences) applicationPreferencesActions).getUserToken();
      config.options = new ClientOptions(true);
      // A new client is built for each view model, so no client is shared between get() calls.
      NearTopupClient client = new NearTopupClient(config);
      return new NearTopupViewModel(
          client, AppComponentImpl.cardImageResolver(audioItemsViewModel));
      }

      case 30: // com.evsaro.baseapp.ui.common.addcard.NewCardViewModel 
      return new NewCardViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), (UserPreferencesActions) audioItemsViewModel.userPreferencesActionsProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 31: // com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketViewModel 
      return new NfcTicketViewModel(
          AppComponentImpl.cardImageResolver(audioItemsViewModel), (NfcTicketRepository) audioItemsViewModel.nfcTicketRepositoryProvider.get());

      // The OtpRepository is constructed with new from the API service reached through
      // toggleSwitchViewModel.appComponent.
      case 32: // com.evsaro.baseapp.ui.common.otp.OtpValidationViewModel 
      return new OtpValidationViewModel(
          new OtpRepository((AppApiService) toggleSwitchViewModel.appComponent.appApiServiceProvider.get()), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Helpers run in the order resolver, second API repository, config repository, and the
      // results are passed as config, API, resolver. Case 34 creates the same three locals in a
      // different order but passes them the same way.
      case 33: { // com.evsaro.baseapp.ui.common.feedback.past.PastFeedbackViewModel 
      CardImageResolver cardImageResolver = AppComponentImpl.cardImageResolver(audioItemsViewModel);
      ApiRepository2 apiRepository = AppComponentImpl.getSecondApiRepository(audioItemsViewModel);
      AppConfigRepository appConfigRepository = AppComponentImpl.getAppConfigRepository(audioItemsViewModel);
      return new PastFeedbackViewModel(
          appConfigRepository, apiRepository, cardImageResolver);
      }

      case 34: { // com.evsaro.baseapp.ui.common.pastreport.PastReportsViewModel 
      ApiRepository2 apiRepository = AppComponentImpl.getSecondApiRepository(audioItemsViewModel);
      AppConfigRepository appConfigRepository = AppComponentImpl.getAppConfigRepository(audioItemsViewModel);
      CardImageResolver cardImageResolver = AppComponentImpl.cardImageResolver(audioItemsViewModel);
      return new PastReportsViewModel(
          appConfigRepository, apiRepository, cardImageResolver);
      }

      case 35: // com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectViewModel 
      // Combines a newly built API repository with the auth repository and the session store, like
      // case 17 but without the Application.
      return new PaymentDirectViewModel(
          new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.getAuthRepository(audioItemsViewModel), audioItemsViewModel.getUserSessionStore(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 36: // com.evsaro.baseapp.ui.common.payment.PaymentViewModel 
      // The payment repository comes from its own provider, while the API repository is built
      // here.
      return new PaymentViewModel(
          (PaymentRepository) audioItemsViewModel.paymentRepositoryProvider.get(), audioItemsViewModel.getUserSessionStore(), new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 37: // com.evsaro.baseapp.ui.virtual.phoneverification.PhoneVerificationViewModel 
      return new PhoneVerificationViewModel(
          AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 38: // com.evsaro.baseapp.ui.common.cardbuttons.PhysicalCardButtonViewModel 
      return new PhysicalCardButtonViewModel(
          (VisaCheckRepository) audioItemsViewModel.visaCheckRepositoryProvider.get(), new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 39: // com.evsaro.baseapp.ui.virtual.card.physical.PhysicalCardDetailViewModel 
      return new PhysicalCardDetailViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 40: // com.evsaro.baseapp.ui.common.physicalcards.PhysicalCardsViewModel 
      // Six dependencies, the same count as case 54, including application preferences from the
      // component getter and card utilities from their provider.
      return new PhysicalCardsViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), (UserPreferencesActions) audioItemsViewModel.userPreferencesActionsProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel), (VisaCheckRepository) audioItemsViewModel.visaCheckRepositoryProvider.get(), audioItemsViewModel.getApplicationPreferences(), (CardUtils) audioItemsViewModel.cardUtilsProvider.get());

      case 41: // com.evsaro.baseapp.ui.common.profile.ProfileViewModel 
      // Receives the session store and the profile repository together with the auth repository.
      return new ProfileViewModel(
          audioItemsViewModel.getUserSessionStore(), AppComponentImpl.getAuthRepository(audioItemsViewModel), (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 42: // com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel 
      return new QrReadViewModel(
          (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel), (ApplicationPreferencesActions) audioItemsViewModel.applicationPreferencesActionsProvider.get());

      case 43: // com.evsaro.baseapp.ui.common.ticket.qr.QrTicketViewModel 
      return new QrTicketViewModel(
          AppComponentImpl.cardImageResolver(audioItemsViewModel), new ApiRepository2((AppApiService) audioItemsViewModel.appApiServiceProvider.get()));

      case 44: // com.evsaro.baseapp.ui.common.register.RegisterViewModel 
      // Passes the Application and an AuthRepository built the same way as in case 23.
      return new RegisterViewModel(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(audioItemsViewModel.applicationContextModule), new AuthRepository((AppApiService) toggleSwitchViewModel.appComponent.appApiServiceProvider.get(), (UserPreferencesActions) toggleSwitchViewModel.appComponent.userPreferencesActionsProvider.get()), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 45: // com.evsaro.baseapp.ui.common.report.ReportIssueViewModel 
      // Needs both user preferences from their provider and application preferences from the
      // component getter, along with the second API repository.
      return new ReportIssueViewModel(
          AppComponentImpl.getSecondApiRepository(audioItemsViewModel), (UserPreferencesActions) audioItemsViewModel.userPreferencesActionsProvider.get(), audioItemsViewModel.getApplicationPreferences(), AppComponentImpl.getAppConfigRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 46: // com.evsaro.baseapp.ui.common.routemap.RouteMapViewModel 
      // Along with case 47, one of two cases that take a dependency from a ViewModelCImpl helper.
      return new RouteMapViewModel(
          ViewModelCImpl.getRouteRepository(toggleSwitchViewModel), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      // Braced so that its locals, which include routeRepository, stay separate from same-named
      // locals in other cases.
      case 47: { // com.evsaro.baseapp.ui.common.routestations.RouteStationViewModel 
      CardImageResolver cardImageResolver = AppComponentImpl.cardImageResolver(audioItemsViewModel);
      AuthRepository authRepository = AppComponentImpl.getAuthRepository(audioItemsViewModel);
      RouteRepository routeRepository = ViewModelCImpl.getRouteRepository(toggleSwitchViewModel);
      return new RouteStationViewModel(
          routeRepository, authRepository, cardImageResolver);
      }

      case 48: // com.evsaro.baseapp.ui.common.selectlist.SelectListViewModel 
      return new SelectListViewModel(
          audioItemsViewModel.getTransitDataRepository(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 49: // com.evsaro.baseapp.ui.common.routeandstation.SelectableListViewModel 
      // The transit data repository getter is called twice, and each result fills one of the first
      // two parameters.
      return new SelectableListViewModel(
          audioItemsViewModel.getTransitDataRepository(), audioItemsViewModel.getTransitDataRepository(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 50: // com.evsaro.baseapp.ui.virtual.sell.SellVirtualCardViewModel 
      return new SellVirtualCardViewModel(
          (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 51: // com.evsaro.baseapp.ui.common.settings.SettingsViewModel 
      return new SettingsViewModel(
          AppComponentImpl.getAppConfigRepository(audioItemsViewModel), (AppImageLoader) audioItemsViewModel.imageLoaderProvider.get());

      case 52: // com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailViewModel 
      // A SmartStationDetailRepository is built with new from the transit data repository, the
      // favourite-stations DAO and application preferences. The transit data repository is then
      // passed a second time as its own argument.
      return new SmartStationDetailViewModel(
          new SmartStationDetailRepository(audioItemsViewModel.getTransitDataRepository(), (FavouriteStationsDao) audioItemsViewModel.favouriteStationsDaoProvider.get(), (ApplicationPreferencesActions) audioItemsViewModel.applicationPreferencesActionsProvider.get()), audioItemsViewModel.getTransitDataRepository(), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 53: // com.evsaro.baseapp.ui.common.smartstations.SmartStationsViewModel 
      return new SmartStationsViewModel(
          audioItemsViewModel.getTransitDataRepository(), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 54: // com.evsaro.baseapp.ui.common.splash.SplashViewModel 
      // Six dependencies: the Application, config, auth and profile repositories, user preferences
      // and the resolver.
      return new SplashViewModel(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(audioItemsViewModel.applicationContextModule), AppComponentImpl.getAppConfigRepository(audioItemsViewModel), AppComponentImpl.getAuthRepository(audioItemsViewModel), (UserPreferencesActions) audioItemsViewModel.userPreferencesActionsProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel), (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get());

      case 55: // com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsViewModel 
      // Its only dependency is the auth repository.
      return new StoredPaymentCardsViewModel(AppComponentImpl.getAuthRepository(audioItemsViewModel));

      case 56: // com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardViewModel 
      return new TransactionsCardViewModel(
          AppComponentImpl.getApiRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 57: // com.evsaro.baseapp.ui.common.planner.TripPlannerViewModel 
      // A TripPlannerRepository is built with new from the trip API declarations provider and the
      // API service provider.
      return new TripPlannerViewModel(
          new TripPlannerRepository((TripApiDeclarations) audioItemsViewModel.tripApiDeclarationsProvider.get(), (AppApiService) audioItemsViewModel.appApiServiceProvider.get()), AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 58: // com.evsaro.baseapp.ui.common.verification.UpdateVerificationViewModel 
      // Cases 58 and 59 pass the same three dependencies, in the same order, to different view
      // models.
      return new UpdateVerificationViewModel(
          AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel), (UserPreferencesActions) audioItemsViewModel.userPreferencesActionsProvider.get());

      case 59: // com.evsaro.baseapp.ui.common.definition.UserDefinitionViewModel 
      return new UserDefinitionViewModel(
          AppComponentImpl.getAuthRepository(audioItemsViewModel), AppComponentImpl.cardImageResolver(audioItemsViewModel), (UserPreferencesActions) audioItemsViewModel.userPreferencesActionsProvider.get());

      case 60: // com.evsaro.baseapp.ui.cards.UserNotHaveVirtualCardViewModel 
      // Its only dependency is the profile repository from its provider.
      return new UserNotHaveVirtualCardViewModel((ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get());

      case 61: // com.evsaro.baseapp.ui.cards.virtualcard.VirtualCardDetailViewModel 
      // Ids 61 and 62 pass identical dependencies to two classes that share the simple name
      // VirtualCardDetailViewModel.
      return new VirtualCardDetailViewModel(
          (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel), (ApplicationPreferencesActions) audioItemsViewModel.applicationPreferencesActionsProvider.get());

      case 62: // com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailViewModel 
      return new com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailViewModel(
          (ProfileRepository) audioItemsViewModel.profileRepositoryProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel), (ApplicationPreferencesActions) audioItemsViewModel.applicationPreferencesActionsProvider.get());

      case 63: // com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel 
      return new VirtualTranCardViewModel(
          (VirtualTranCardRepository) audioItemsViewModel.virtualTranCardRepositoryProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel));

      case 64: // com.evsaro.baseapp.ui.common.whereismybus.WhereIsMyBusViewModel 
      // Five dependencies, drawing on the dispatcher, image loader and application preferences
      // providers as well as the transit data repository.
      return new WhereIsMyBusViewModel(
          audioItemsViewModel.getTransitDataRepository(), (Dispatcher) audioItemsViewModel.dispatcherProvider.get(), AppComponentImpl.cardImageResolver(audioItemsViewModel), (AppImageLoader) audioItemsViewModel.imageLoaderProvider.get(), (ApplicationPreferencesActions) audioItemsViewModel.applicationPreferencesActionsProvider.get());

      // Reached by any id outside 0 to 64. The AssertionError takes the id as its message, so the
      // bad value appears in the stack trace.
      default: throw new AssertionError(userPreferencesActions);
    }
  }
}
