/*
 * Handle bound to one key string a and the AnalyticsConnectorImpl whose zza map holds that key's
 * entry. Each method first requires the static AnalyticsConnectorImpl.zza check on the key to
 * pass. Registering and unregistering event names also require the key to be exactly "fiam".
 */
package com.google.firebase.analytics.connector;

import java.util.Set;

public final class a implements AnalyticsConnector.AnalyticsConnectorHandle {
    public final AnalyticsConnectorImpl b;
    public final String a;

    public a(AnalyticsConnectorImpl analyticsConnectorImpl, String str) {
        this.b = analyticsConnectorImpl;
        this.a = str;
    }

    @Override
    public final void registerEventNames(Set<String> set) {
        AnalyticsConnectorImpl analyticsConnectorImpl = this.b;
        String str = this.a;
        // A null or empty set is ignored, so the entry's zza(Set) never receives an empty set from
        // this method.
        if (!AnalyticsConnectorImpl.zza(analyticsConnectorImpl, str) || !str.equals("fiam") || set == null || set.isEmpty()) {
            return;
        }
        analyticsConnectorImpl.zza.get(str).zza(set);
    }

    @Override
    public final void unregister() {
        AnalyticsConnectorImpl analyticsConnectorImpl = this.b;
        String str = this.a;
        // The listener returned by the entry's zza() is called with 0 and null before the map
        // entry is removed; a null listener is skipped.
        if (AnalyticsConnectorImpl.zza(analyticsConnectorImpl, str)) {
            AnalyticsConnector.AnalyticsConnectorListener unregisterAndCatchListener = analyticsConnectorImpl.zza.get(str).zza();
            if (unregisterAndCatchListener != null) {
                unregisterAndCatchListener.onMessageTriggered(0, null);
            }
            analyticsConnectorImpl.zza.remove(str);
        }
    }

    @Override
    public final void unregisterEventNames() {
        AnalyticsConnectorImpl analyticsConnectorImpl = this.b;
        String str = this.a;
        if (AnalyticsConnectorImpl.zza(analyticsConnectorImpl, str) && str.equals("fiam")) {
            analyticsConnectorImpl.zza.get(str).zzb();
        }
    }
}
