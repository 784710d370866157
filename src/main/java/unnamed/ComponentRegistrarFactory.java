package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/**
 * One ComponentFactory type serves three registrars, picked by kind. Kinds 0 and 1 cast argument
 * to Qualified, and any other kind casts it to CrashlyticsRegistrar. A mismatched argument fails
 * with ClassCastException only when create runs, not at construction.
 */
public final class ComponentRegistrarFactory implements ComponentFactory {
    public final int kind;
    public final Object argument;

    /**
     * Parameters come as (argument, kind), the reverse of the field order.
     */
    public ComponentRegistrarFactory(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The kind given at construction selects which registrar factory builds the component
        // from the captured argument.
        switch (this.kind) {
            case 0:
                // Delegate creation to DefaultHeartBeatController's static factory d(Qualified, container)
                return DefaultHeartBeatController.d((Qualified) this.argument, container);
            case 1:
                // Delegate creation to RemoteConfigRegistrar's static factory a(Qualified, container)
                return RemoteConfigRegistrar.a((Qualified) this.argument, container);
            default:
                // Delegate creation to CrashlyticsRegistrar's factory using the captured CrashlyticsRegistrar
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.argument, container);
        }
    }
}
