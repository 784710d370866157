package unnamed;

import com.evsaro.baseapp.watch.WatchDataService;
import com.google.android.gms.wearable.WearableListenerService;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of the wear service, in the form Hilt generates it for an entry-point service:
 * onCreate injects the service's fields from the application component before the wearable
 * listener starts.
 */
public abstract class BaseService extends WearableListenerService {
    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            AppComponentImpl component = (AppComponentImpl) ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
            component.injectWatchDataService((WatchDataService) this);
        }
        super.onCreate();
    }
}
