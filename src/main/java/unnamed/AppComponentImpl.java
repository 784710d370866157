/*
 * Builds and holds the application-wide object graph. The constructor creates one provider per
 * app-level object, each backed by a SwitchingProvider case number, and wraps the scoped ones in
 * DoubleCheck so each is built once, on its first get(). Unscoped providers and the static factory
 * methods build objects on demand, on top of those singletons, for the ViewModel components and
 * services. The component is also Hilt's entry point for the retained component chain and for the
 * fragment context flag.
 */
package unnamed;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;

import com.evsaro.baseapp.data.local.db.ApplicationDatabase;
import com.evsaro.baseapp.worker.SyncAndTokenWorker;
import com.evsaro.database.DatabaseImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The application (singleton) component, written by hand in the form Hilt generates it: each
 * app-level object is a provider field, scoped ones behind DoubleCheck over a SwitchingProvider
 * case. HiltBaseApplication builds it through its ApplicationComponentManager.
 */
public final class AppComponentImpl
        implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationContextModule applicationContextModule;

    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<UserPreferencesActions> userPreferencesActionsProvider;
    public final Provider<ApplicationPreferencesActions> applicationPreferencesActionsProvider;
    public final Provider<TokenPreferences> tokenPreferencesProvider;
    public final Provider<ApplicationDatabase> applicationDatabaseProvider;
    /** The encrypted database BaseApplication opens; null when it could not be opened. */
    public final Provider<DatabaseImpl> databaseImplProvider;
    public final Provider<AppMenuDao> appMenuDaoProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<FavouriteStationsDao> favouriteStationsDaoProvider;
    public final Provider<BalanceRepository> balanceRepositoryProvider;
    public final Provider<StartPopupDao> startPopupDaoProvider;
    public final Provider<QueryHistoryDao> queryHistoryDaoProvider;
    public final Provider<TripApiDeclarations> tripApiDeclarationsProvider;
    public final Provider<WatchDataProvider> watchDataProvider;
    public final Provider<WorkerAssistedFactory<SyncAndTokenWorker>> syncAndTokenWorkerProvider;
    public final Provider<AppApiService> appApiServiceProvider;
    public final Provider<VisaCheckRepository> visaCheckRepositoryProvider;
    public final Provider<CardUtils> cardUtilsProvider;
    public final Provider<AppImageLoader> imageLoaderProvider;
    public final Provider<VirtualTranCardRepository> virtualTranCardRepositoryProvider;
    public final Provider<PaymentRepository> paymentRepositoryProvider;
    public final Provider<NfcTicketRepository> nfcTicketRepositoryProvider;
    public final Provider<MainDataSource> mainDataSourceProvider;
    public final Provider<GreenPayRepository> greenPayRepositoryProvider;
    /** What BaseActivity's injection calls the NFC ticket repository. */
    public final Provider<NfcTicketRepository> networkObserverProvider;
    /** The screen routes every activity gets (BaseActivity.router). */
    public final Provider<ActivityRouter> analyticsTrackerProvider;
    /** The coroutine contexts DealerCenters and SmartStations get. */
    public final Provider<CardImageResolver> locationClientProvider;
    /** The virtual-card repository (one VirtualCardService) under the name the ViewModels give it. */
    public final Provider<ProfileRepository> profileRepositoryProvider;
    /** What BaseActivity's injection calls the virtual-card repository. */
    public final Provider<ProfileRepository> sessionManagerProvider;

    public AppComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // DoubleCheck builds nothing at this point; the first get() runs the SwitchingProvider
        // case and caches its object for the component's life. Construction order therefore
        // matters only for the plain field aliases.
        this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(this, 0));
        this.userPreferencesActionsProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferencesActions>(this, 1));
        this.applicationPreferencesActionsProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationPreferencesActions>(this, 2));
        this.tokenPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<TokenPreferences>(this, 3));
        this.applicationDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationDatabase>(this, 4));
        // Not wrapped in DoubleCheck, so every get() runs case 5 again; the same holds for cases 6
        // to 11, 17, 22 and 25.
        this.databaseImplProvider = new SwitchingProvider<DatabaseImpl>(this, 5);
        this.appMenuDaoProvider = new SwitchingProvider<AppMenuDao>(this, 6);
        this.dispatcherProvider = new SwitchingProvider<Dispatcher>(this, 7);
        this.favouriteStationsDaoProvider = new SwitchingProvider<FavouriteStationsDao>(this, 8);
        this.balanceRepositoryProvider = new SwitchingProvider<BalanceRepository>(this, 9);
        this.startPopupDaoProvider = new SwitchingProvider<StartPopupDao>(this, 10);
        this.queryHistoryDaoProvider = new SwitchingProvider<QueryHistoryDao>(this, 11);
        this.tripApiDeclarationsProvider = DoubleCheck.provider(new SwitchingProvider<TripApiDeclarations>(this, 12));
        this.watchDataProvider = DoubleCheck.provider(new SwitchingProvider<WatchDataProvider>(this, 13));
        this.syncAndTokenWorkerProvider = DoubleCheck.provider(new SwitchingProvider<WorkerAssistedFactory<SyncAndTokenWorker>>(this, 14));
        this.appApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AppApiService>(this, 15));
        this.visaCheckRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VisaCheckRepository>(this, 16));
        this.cardUtilsProvider = new SwitchingProvider<CardUtils>(this, 17);
        this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<AppImageLoader>(this, 18));
        this.virtualTranCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VirtualTranCardRepository>(this, 19));
        this.paymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRepository>(this, 20));
        this.nfcTicketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NfcTicketRepository>(this, 21));
        this.mainDataSourceProvider = new SwitchingProvider<MainDataSource>(this, 22);
        this.greenPayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GreenPayRepository>(this, 23));
        // An alias, not a new provider. It must be assigned after nfcTicketRepositoryProvider or
        // it would copy null; both fields then return one shared repository.
        this.networkObserverProvider = nfcTicketRepositoryProvider;
        // Scoped, so every activity's router is the same object.
        this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRouter>(this, 24));
        this.locationClientProvider = new SwitchingProvider<CardImageResolver>(this, 25);
        // Cases 26 and 27 each get their own DoubleCheck, so profileRepositoryProvider and
        // sessionManagerProvider cache separately; each holds whatever its own case returned
        // first.
        this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(this, 26));
        this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(this, 27));
    }

    public Context context() {
        // Reads the Context held by the ApplicationContextModule given at construction; the
        // unscoped factories below pass this context on.
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** The DAO of the server's menu entries (ApplicationMenus), injected into BaseApplication. */
    public AppMenuDao appMenuDao() {
        // Runs case 6 on each call, since that provider is unscoped.
        return appMenuDaoProvider.get();
    }

    public UserSessionStore getUserSessionStore() {
        // A new store on each call, but each one wraps the one scoped preference store, so all of
        // them read the same preferences.
        return new UserSessionStore(preferenceStoreProvider.get());
    }

    public CityCodeStore getApplicationPreferences() {
        return new CityCodeStore(preferenceStoreProvider.get());
    }

    public TransitDataRepository getTransitDataRepository() {
        // A new repository on each call. It is built from two scoped objects plus whatever the
        // unscoped cases 8 and 7 return at that moment.
        return new TransitDataRepository(appApiServiceProvider.get(), favouriteStationsDaoProvider.get(),
                dispatcherProvider.get(), applicationPreferencesActionsProvider.get());
    }

    /** The preferences every activity gets (BaseActivity.appPref). */
    public AppPreferences2 appPreferences() {
        // Returns the scoped application preferences themselves, so every activity and this method
        // share one instance.
        return applicationPreferencesActionsProvider.get();
    }

    // Unscoped objects, built anew for every ViewModel (SwitchingViewModelProvider).

    public static CardImageResolver cardImageResolver(AppComponentImpl component) {
        // A new resolver per call, over the application context.
        return new CardImageResolver(component.context());
    }

    public static AuthRepository getAuthRepository(AppComponentImpl component) {
        // Both arguments are singletons; only the repository is new on each call.
        return new AuthRepository(component.appApiServiceProvider.get(), component.userPreferencesActionsProvider.get());
    }

    public static ApiRepository2 getApiRepository(AppComponentImpl component) {
        return new ApiRepository2(component.appApiServiceProvider.get());
    }

    public static ApiRepository2 getSecondApiRepository(AppComponentImpl component) {
        // Same body as getApiRepository: each call builds a separate ApiRepository2 over the same
        // API service.
        return new ApiRepository2(component.appApiServiceProvider.get());
    }

    public static AppConfigRepository getAppConfigRepository(AppComponentImpl component) {
        // Combines scoped objects with the unscoped card utils and start-popup providers and a
        // fresh CityCodeStore, all read at call time.
        return new AppConfigRepository(component.appApiServiceProvider.get(), component.cardUtilsProvider.get(),
                component.getApplicationPreferences(), component.tokenPreferencesProvider.get(),
                component.startPopupDaoProvider.get());
    }

    public static CardTransactionController getCardTransactionController(AppComponentImpl component) {
        // Reads the unscoped query-history provider (case 11) on each call, alongside the scoped
        // application preferences.
        return new CardTransactionController(component.queryHistoryDaoProvider.get(),
                component.applicationPreferencesActionsProvider.get());
    }

    /** The map preferences DealerCenters and SmartStations get. */
    public static AppImageLoader locationHelper(AppComponentImpl component) {
        // Returns the scoped image loader, the same object imageLoaderProvider gives everywhere
        // else.
        return component.imageLoaderProvider.get();
    }

    /** The route map fragment's layer host: the same dispatchers and card images the map screens get. */
    public static CardImageResolver createLayerHost(AppComponentImpl component) {
        // Runs the unscoped case 25 on each call.
        return component.locationClientProvider.get();
    }

    /** The wear service's fields (BaseService, its Hilt base, calls this in onCreate). */
    public void injectWatchDataService(com.evsaro.baseapp.watch.WatchDataService service) {
        // Assigns the service's fields in one pass. The virtual-card repository and both
        // preference objects are singletons, while the two repositories below are built new for
        // this service.
        service.virtualCardController = profileRepositoryProvider.get();
        service.userPreferencesActions = userPreferencesActionsProvider.get();
        service.applicationPreferencesActions = applicationPreferencesActionsProvider.get();
        service.cardsRepository = getApiRepository(this);
        service.routeAndStationsRepository = getTransitDataRepository();
        // Comes from the unscoped case 25, the same provider that createLayerHost reads.
        service.dispatchersWrapper = locationClientProvider.get();
    }

    /** Hilt's fragment bases (HiltFragmentBase) ask whether the fragment getContext fix is off: nothing turns it off. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /** Hilt's activity-retained component manager builds each screen's component chain from here. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call hands out a new Builder over this component; Hilt's retained manager builds
        // one retained component per ViewModelStore from it.
        return new ActivityRetainedCImpl.Builder(this);
    }
}

