/*
 * Holds the builder's handler maps by type and by name, copied so later changes to the builder do
 * not reach this registry.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerRegistry {
    public final HashMap handlersByType;
    public final HashMap handlersByName;

    public HandlerRegistry(HandlerRegistryBuilder builder) {
        this.handlersByType = new HashMap<>(builder.handlersByType);
        this.handlersByName = new HashMap<>(builder.handlersByName);
    }
}
