/*
 * Callback that receives a request key, result string, Bundle and token.
 */
package unnamed;

import android.os.Bundle;

public interface BundleResultListener {
    void onResult(String requestKey, String result, Bundle resultData, long token);
}
