/*
 * Hilt base class for the application that builds the dependency component and uses it to fill the
 * concrete application's fields before the base onCreate runs. The component manager creates an
 * AppComponentImpl from the application context module and hands it out through
 * generatedComponent. On the first onCreate, preferences, the menu DAO, the watch data provider
 * and a worker factory are copied from the component into the application.
 */
package unnamed;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import com.evsaro.estramulasim.HiltApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public abstract class HiltBaseApplication extends BaseApplication implements GeneratedComponentManager {

    /**
     * Guards against a second onCreate running the injection again.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponentImpl(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // field injection of the application
            HiltApplication application = (HiltApplication) this;
            AppComponentImpl component = (AppComponentImpl) generatedComponent();
            application.appMenuDao = component.appMenuDao();
            application.userPreferencesActions = component.userPreferencesActionsProvider.get();
            application.appPreferences = (CityCodeStore) component.applicationPreferencesActionsProvider.get();
            // A raw cast lets the worker's provider fit the map's wildcard value type.
            Provider<WorkerAssistedFactory<? extends ListenableWorker>> workerProvider = (Provider) component.syncAndTokenWorkerProvider;
            // The factory map has exactly one entry, keyed by the worker's fully qualified class
            // name, so only that worker gets an assisted factory.
            Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories =
                    Collections.singletonMap("com.evsaro.baseapp.worker.SyncAndTokenWorker", workerProvider);
            application.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
            application.watchDataProvider = component.watchDataProvider.get();
        }
        // Called after injection so the base class's onCreate can already rely on the filled
        // fields.
        super.onCreate();
    }
}
