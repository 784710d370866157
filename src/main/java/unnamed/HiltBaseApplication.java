package unnamed;

import androidx.hilt.work.HiltWorkerFactory;

import com.evsaro.estramulasim.HiltApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends BaseApplication implements GeneratedComponentManager {

    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new CompatHelper(this, 24));

    @Override
    public final Object c() {
        return componentManager.c();
    }

    @Override
    public void onCreate() {
        // The flag makes injection run only once even if onCreate is called again. All fields are
        // filled before super.onCreate(), so anything it reads already sees them.
        if (!injected) {
            injected = true;
            // field injection of the application
            HiltApplicationInjector injector = (HiltApplicationInjector) c();
            HiltApplication application = (HiltApplication) this;
            ApplicationComponentImpl component = (ApplicationComponentImpl) injector;
            application.a = component.j();
            application.b = (ve) component.I.get();
            h54 dependency = (h54) component.J.get();
            application.c = (pe4) component.K.get();
            wy2 workerProvider = component.syncAndTokenWorkerProvider;
            ww1.m("com.evsaro.baseapp.worker.SyncAndTokenWorker", workerProvider);
            // The worker factory map holds exactly one entry, keyed by the worker's class name.
            // Any other worker class needs its own entry here.
            d63 workerFactories = d63.a(1, new Object[]{"com.evsaro.baseapp.worker.SyncAndTokenWorker", workerProvider}, null);
            application.workerFactory = new HiltWorkerFactory(workerFactories);
            application.k = (jo4) component.R_2.get();
        }
        super.onCreate();
    }
}
