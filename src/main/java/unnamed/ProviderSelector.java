/*
 * Chooses how a CipherFactory is given a JCA Provider. A mode is picked once per instance at
 * construction from GmsAvailability and ViewBindings.isSupported, then applied on each
 * findWithProviders call. Mode 2 tries a list of named providers and fails if none works; mode 0
 * tries a shorter list, then falls back to the default provider; mode 1 uses the default directly.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;

public final class ProviderSelector {
    public static final ProviderSelector PRIMARY_INSTANCE = new ProviderSelector(new CipherFactory(5));
    public static final ProviderSelector SECONDARY_INSTANCE = new ProviderSelector(new CipherFactory(9));
    public final TypedHolder strategy;

    static {
        new ProviderSelector(new CipherFactory(11));
        new ProviderSelector(new CipherFactory(10));
        new ProviderSelector(new CipherFactory(6));
        new ProviderSelector(new CipherFactory(8));
        new ProviderSelector(new CipherFactory(7));
    }

    public ProviderSelector(CipherFactory factory) {
        // The checks run once per instance, so PRIMARY_INSTANCE and SECONDARY_INSTANCE keep
        // whatever mode held when the class was initialized.
        if (GmsAvailability.isAvailable()) {
            strategy = new TypedHolder(factory, 2);
        } else if (ViewBindings.isSupported()) {
            strategy = new TypedHolder(factory, 0);
        } else {
            strategy = new TypedHolder(factory, 1);
        }
    }

    public final Object findWithProviders(String arg) throws GeneralSecurityException {
        TypedHolder typedHolder = strategy;
        switch (typedHolder.type) {
            case 0: {
                String[] providersToTry =
                {
                        "GmsCore_OpenSSL", "AndroidOpenSSL",
                    };

                ArrayList<Provider> providers = new ArrayList();
                // Only providers actually installed in Security are tried, in list order; with
                // neither present the list is empty and the null-provider call below runs.
                for (int i = 0; i < 2; ++i) {
                    Provider prov = Security.getProvider(providersToTry[i]);
                    if (prov != null) {
                        providers.add(prov);
                    }
                }

                Exception exc = null;
                for (Provider prov : providers) {
                    try {
                        // The first provider whose create call does not throw wins, and later ones
                        // are not tried.
                        return ((CipherFactory) typedHolder.source).create(arg, prov);
                    } catch (Exception e) {
                        if (exc == null) {
                            exc = e;
                        }
                    }
                }
                // Reached after every listed provider failed or was absent; any exception from
                // this null-provider call propagates to the caller.
                return ((CipherFactory) typedHolder.source).create(arg, (Provider) null);
            }
            case 1:
                return ((CipherFactory) typedHolder.source).create(arg, (Provider) null);
            // Mode 2, and any type other than 0 or 1, adds Conscrypt to the list and has no
            // default fallback.
            default: {
                String[] providersToTry =
                {
                        "GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt",
                };

                ArrayList<Provider> providers = new ArrayList();
                for (int i = 0; i < 3; ++i) {
                    Provider prov = Security.getProvider(providersToTry[i]);
                    if (prov != null) {
                        providers.add(prov);
                    }
                }

                Exception exc = null;
                for (Provider prov : providers) {
                    try {
                        return ((CipherFactory) typedHolder.source).create(arg, prov);
                    } catch (Exception e) {
                        // Only the first failure is kept as the cause; for example, if
                        // GmsCore_OpenSSL and AndroidOpenSSL both fail, the thrown exception wraps
                        // the GmsCore_OpenSSL error.
                        if (exc == null) {
                            exc = e;
                        }
                    }
                }
                throw new GeneralSecurityException("No good Provider found.", exc);
            }
        }
    }
}
