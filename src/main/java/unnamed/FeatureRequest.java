/*
 * Feature API call that also keeps the action it belongs to; the features, flag and request id go
 * to the base class.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureRequest extends FeatureApiCall {
    public final ApiCallAction owner;

    public FeatureRequest (ApiCallAction owner, Feature[] features, boolean z, int requestId) {
        super(features, z, requestId);
        this.owner = owner;
    }
}
