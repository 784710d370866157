/*
 * Suspend lambda that writes one preference into mutable preferences and then refreshes the
 * settings cache from them. A non-null value is set under the key, and a null value removes the
 * key. create copies the captured cache, key and value into a fresh instance and stores the
 * preferences argument, which invokeSuspend then reads.
 */
package unnamed;

import com.google.firebase.sessions.settings.SettingsCache;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SettingsUpdateContinuation
extends SuspendLambdaBase
implements Function2 {
    public Object preferences;
    public final Object value;
    public final PreferenceKey key;
    public final SettingsCache cache;

    public SettingsUpdateContinuation(SettingsCache settingsCache, PreferenceKey preferenceKey, Object object, Continuation continuation) {
        super(2, continuation);
        this.value = object;
        this.key = preferenceKey;
        this.cache = settingsCache;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        PreferenceKey preferenceKey = this.key;
        SettingsUpdateContinuation settingsUpdateContinuation = new SettingsUpdateContinuation(this.cache, preferenceKey, this.value, continuation);
        settingsUpdateContinuation.preferences = object;
        return settingsUpdateContinuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke builds a fresh instance for each call and runs its body at once, always returning
        // Unit rather than a suspension marker.
        SettingsUpdateContinuation continuation = (SettingsUpdateContinuation)this.create((MutableFlag)object, (Continuation)object2);
        UnitValue unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failure result passed on resumption is thrown here, before any preference changes.
        CommonUtils3.throwIfFailed(object);
        MutableFlag mutableFlag = (MutableFlag)this.preferences;
        PreferenceKey preferenceKey = this.key;
        Object object2 = this.value;
        if (object2 != null) {
            mutableFlag.getClass();
            RuntimeChecks.checkParameterNotNull(preferenceKey, "key");
            mutableFlag.set(preferenceKey, object2);
        } else {
            mutableFlag.getClass();
            RuntimeChecks.checkParameterNotNull(preferenceKey, "key");
            // The removal works on the map directly, so the frozen check runs first.
            mutableFlag.checkNotFrozen();
            mutableFlag.preferencesMap.remove(preferenceKey);
        }
        // The cache is refreshed after the change so it sees the updated preferences.
        this.cache.updateSessionConfigs(mutableFlag);
        return UnitValue.INSTANCE;
    }
}
