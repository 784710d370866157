/*
 * Returns a context whose resources follow the given configuration, by delegating to
 * Context.createConfigurationContext.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public abstract class ContextUtils {

    public static Context createConfigContext(Context context, Configuration overrideConfiguration) {
        return context.createConfigurationContext(overrideConfiguration);
    }
}
