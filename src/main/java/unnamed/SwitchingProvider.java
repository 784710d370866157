package unnamed;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.room.Room;

import com.evsaro.baseapp.data.local.db.ApplicationDatabase;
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
    private final AppComponentImpl component;
    private final int id;

    public SwitchingProvider(AppComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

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
                return (T) (WorkerAssistedFactory<SyncAndTokenWorker>) (context, parameters) -> {
                    SyncAndTokenWorker worker = new SyncAndTokenWorker(context, parameters);
                    worker.tokenProvider = component.userPreferencesActionsProvider.get();
                    worker.watchDataProvider = component.watchDataProvider.get();
                    return worker;
                };
            default:
                throw new AssertionError(id);
        }
    }
}
