/*
 * Builds one app-level object per call to get(), chosen by the id fixed at construction. Some
 * cases build straight from the component's context or from constants. Others ask the component's
 * providers for what they need: the REST services, the Room database and its DAOs, and the
 * preference stores. Those providers are read only when get() runs, not when this provider is
 * created. So a case may use a provider that the component assigns after this one, as long as it
 * is assigned before the first get().
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.room.Room;

import com.evsaro.baseapp.data.local.db.ApplicationDatabase;
import com.evsaro.baseapp.ui.common.login.LoginActivity;
import com.evsaro.baseapp.worker.SyncAndTokenWorker;
import com.evsaro.database.DatabaseImpl;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application component's provider switch: case {@code id} builds one app-level object from
 * the component. AppComponentImpl wraps the singletons in DoubleCheck.
 */
public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Supplies the context and every other provider a case needs.
     */
    private final AppComponentImpl component;
    /**
     * Picks the case in get(); only 0 through 27 are handled.
     */
    private final int id;

    public SwitchingProvider(AppComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    /**
     * The caller must pair each id with the matching T; a mismatch is not caught here but as a
     * ClassCastException where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (id) {
            case 0:
                return (T) new PreferenceStore(component.context());
            case 1:
                return (T) component.getUserSessionStore();
            case 2:
                return (T) component.getApplicationPreferences();
            case 3:
                // Built on whatever preferenceStoreProvider returns, not on a fresh
                // PreferenceStore like case 0's.
                return (T) new TokenStore(component.preferenceStoreProvider.get());
            case 4:
                // The screens read the menu on the main thread; no migrations exist in the app.
                return (T) Room.databaseBuilder(component.context(), ApplicationDatabase.class, "application_database")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
            case 5:
                return (T) DatabaseImpl.database;
            case 6:
                // Cases 6 to 11 each take one DAO from whatever database
                // applicationDatabaseProvider returns.
                return (T) component.applicationDatabaseProvider.get().firstDao();
            case 7:
                return (T) component.applicationDatabaseProvider.get().secondDao();
            case 8:
                return (T) component.applicationDatabaseProvider.get().thirdDao();
            case 9:
                return (T) component.applicationDatabaseProvider.get().fourthDao();
            case 10:
                return (T) component.applicationDatabaseProvider.get().fifthDao();
            case 11:
                return (T) component.applicationDatabaseProvider.get().sixthDao();
            case 12:
                // The trip planner's own server (BaseUrlConst.OTP_URL).
                return (T) new Retrofit.Builder()
                        .baseUrl(BaseUrlConst.OTP_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(TripApiDeclarations.class);
            case 13:
                return (T) new WatchDataProvider(component.context());
            case 14:
                // Case 14 returns a factory rather than a worker; each create() builds a new
                // worker and fills its four fields from the providers at that moment.
                return (T) (WorkerAssistedFactory<SyncAndTokenWorker>) (context, parameters) -> {
                    SyncAndTokenWorker worker = new SyncAndTokenWorker(context, parameters);
                    worker.userPreferencesActions = component.userPreferencesActionsProvider.get();
                    worker.watchDataProvider = component.watchDataProvider.get();
                    worker.nfcTicketRepository = component.nfcTicketRepositoryProvider.get();
                    worker.virtualCardController = component.profileRepositoryProvider.get();
                    return worker;
                };
            // Case 15 builds the main API service with two OkHttp clients that share one
            // interceptor. The token service's client passes null where the authenticator goes.
            // The app service's client gets the TokenAuthenticator, which refreshes through that
            // token service.
            case 15: {
                Context context = component.context();
                Application application = (Application) context.getApplicationContext();
                // Hands the interceptor the login screen's class as a lambda.
                AuthProvider loginScreen = () -> LoginActivity.class;
                ApiServiceInterceptor interceptor = new ApiServiceInterceptor(context, application, loginScreen,
                        component.tokenPreferencesProvider.get(), component.getUserSessionStore());
                TokenAuthenticator authenticator = new TokenAuthenticator(component.tokenPreferencesProvider.get(),
                        component.userPreferencesActionsProvider.get(), component.applicationPreferencesActionsProvider.get(),
                        NetworkModule.INSTANCE.tokenApiService(NetworkModule.INSTANCE.retrofit(
                                NetworkModule.INSTANCE.okHttpClient(interceptor, null))), context);
                return (T) NetworkModule.INSTANCE.appApiService(NetworkModule.INSTANCE.retrofit(
                        NetworkModule.INSTANCE.okHttpClient(interceptor, authenticator)));
            }
            case 16:
                return (T) new VisaCheckRepository(component.appApiServiceProvider.get());
            case 17:
                // Takes the menu DAO through appMenuDaoProvider.
                return (T) new CardUtils(component.appMenuDaoProvider.get());
            case 18:
                return (T) new AppImageLoader(component.preferenceStoreProvider.get());
            case 19:
                return (T) new VirtualTranCardRepository(component.appApiServiceProvider.get());
            case 20:
                return (T) new PaymentRepository(component.appApiServiceProvider.get());
            case 21:
                // Combines the API service with the record DAO of whatever databaseImplProvider
                // returns.
                return (T) new NfcTicketRepository(component.appApiServiceProvider.get(),
                        component.databaseImplProvider.get().getRecordDao());
            case 22:
                return (T) new MainDataSource(component.startPopupDaoProvider.get());
            case 23:
                return (T) new TopUpRepositoryImpl(component.appApiServiceProvider.get());
            case 24:
                return (T) new ActivityRouter();
            case 25:
                return (T) new CardImageResolver(component.context());
            case 26:
                return (T) new VirtualCardService(component.appApiServiceProvider.get());
            case 27:
                // One pass view model for the HCE service and the screens that show its events.
                return (T) new PassViewModel((VirtualCardRepository) component.profileRepositoryProvider.get());
            default:
                // An id outside 0 to 27 fails only here, when get() is first called, and the error
                // carries that id.
                throw new AssertionError(id);
        }
    }
}
