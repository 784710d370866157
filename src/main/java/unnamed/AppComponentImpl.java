package unnamed;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;

import com.evsaro.baseapp.data.local.db.ApplicationDatabase;
import com.evsaro.baseapp.worker.SyncAndTokenWorker;
import com.evsaro.database.DatabaseImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The application (singleton) component, written by hand in the form Hilt generates it: each
 * app-level object is a provider field, scoped ones behind DoubleCheck over a SwitchingProvider
 * case. HiltBaseApplication builds it through its ApplicationComponentManager.
 */
public final class AppComponentImpl {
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

    public AppComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(this, 0));
        this.userPreferencesActionsProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferencesActions>(this, 1));
        this.applicationPreferencesActionsProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationPreferencesActions>(this, 2));
        this.tokenPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<TokenPreferences>(this, 3));
        this.applicationDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationDatabase>(this, 4));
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
    }

    public Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** The DAO of the server's menu entries (ApplicationMenus), injected into BaseApplication. */
    public AppMenuDao appMenuDao() {
        return appMenuDaoProvider.get();
    }

    public UserSessionStore getUserSessionStore() {
        return new UserSessionStore(preferenceStoreProvider.get());
    }

    public CityCodeStore getApplicationPreferences() {
        return new CityCodeStore(preferenceStoreProvider.get());
    }
}
