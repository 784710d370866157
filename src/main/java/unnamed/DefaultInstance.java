/*
 * Exposes one shared PaymentMethod subtype value through INSTANCE.
 */
package unnamed;

public final class DefaultInstance
extends PaymentMethod {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
