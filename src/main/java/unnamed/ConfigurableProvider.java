/*
 * Combines a provider source with a receivable channel; DEFAULT exposes the shared
 * ProviderDefaults instance.
 */
package unnamed;

public interface ConfigurableProvider extends ProviderSource, ReceivableChannel {
    public static final ProviderDefaults DEFAULT = ProviderDefaults.INSTANCE;
}
