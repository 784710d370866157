/*
 * Static initializer that registers a primitive wrapper and, unless FIPS-only mode is on, a key
 * manager with KeyRegistry when the class is first loaded.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class CryptoInitializer {
    public static final int status;

    static {
        status = 0;
        new PrimitiveKeyManager(9);
        int fieldNumber = RegistryConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            KeyRegistry.registerPrimitiveWrapper(WrapperHolder.WRAPPER);
            if (!FipsMode.useOnlyFips()) {
                KeyRegistry.registerKeyManager(new PrimitiveKeyManager(9), true);
            }
        }
        catch (GeneralSecurityException generalSecurityException) {
            // A registration failure makes class initialization itself fail.
            throw new ExceptionInInitializerError(generalSecurityException);
        }
    }
}
