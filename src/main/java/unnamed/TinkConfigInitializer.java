/*
 * Registers an AEAD primitive wrapper, several AeadKeyManager variants, and their parameter and
 * key serializers and parsers in global registries when the class is initialized. The static block
 * constructs each variant once and then calls registerAll. In registerAll, the wrapper and
 * prerequisite config come first, followed by variants 0 and 3 with the primary serialization.
 * Under RestrictedMode registration stops there; otherwise it adds variant 2, then variant 4 only
 * if the provider offers AES/GCM-SIV, then variant 5, and then variants 6 to 8.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class TinkConfigInitializer {
    static {
        new AeadKeyManager(0);
        new AeadKeyManager(3);
        new AeadKeyManager(4);
        new AeadKeyManager(2);
        new AeadKeyManager(6);
        new AeadKeyManager(7);
        new AeadKeyManager(5);
        new AeadKeyManager(8);
        int fieldNumber = ConfigMessage.CONFIG_NAME_FIELD_NUMBER;
        try {
            registerAll();
        } catch (GeneralSecurityException e) {
            // Wrapping the checked exception makes class initialization fail, so later uses of the
            // class get NoClassDefFoundError instead of a partly registered state going unnoticed.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerAll() throws GeneralSecurityException {
        // The wrapper and prerequisites are registered before any key manager.
        KeyRegistry.registerPrimitiveWrapper(AeadWrapper.INSTANCE);
        PrerequisiteConfig.register();
        int i = 0;
        KeyRegistry.registerKeyManager(new AeadKeyManager(0), true);
        KeyRegistry.registerKeyManager(new AeadKeyManager(3), true);
        ParametersSerializer serializer = PrimaryAeadSerialization.PARAMETERS_SERIALIZER;
        SerializationRegistry registry = SerializationRegistry.GLOBAL;
        registry.registerParametersSerializer(PrimaryAeadSerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(PrimaryAeadSerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(PrimaryAeadSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(PrimaryAeadSerialization.KEY_PARSER);
        // In restricted mode only variants 0 and 3 and the primary serialization remain
        // registered.
        if (RestrictedMode.isActive()) {
            return;
        }
        KeyRegistry.registerKeyManager(new AeadKeyManager(2), true);
        registry.registerParametersSerializer(SecondaryAeadSerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(SecondaryAeadSerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(SecondaryAeadSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(SecondaryAeadSerialization.KEY_PARSER);
        // GCM-SIV is only registered when the security provider supports it
        try {
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
            // i is used as a flag: it becomes 1 when Cipher.getInstance succeeds. A missing
            // algorithm or padding leaves it 0 and skips variant 4.
            i = 1;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
        }
        if (i != 0) {
            KeyRegistry.registerKeyManager(new AeadKeyManager(4), true);
            ParametersSerializer gcmSivSerializer = GcmSivSerialization.PARAMETERS_SERIALIZER;
            registry.registerParametersSerializer(GcmSivSerialization.PARAMETERS_SERIALIZER);
            registry.registerParametersParser(GcmSivSerialization.PARAMETERS_PARSER);
            registry.registerKeySerializer(GcmSivSerialization.KEY_SERIALIZER);
            registry.registerKeyParser(GcmSivSerialization.KEY_PARSER);
        }
        KeyRegistry.registerKeyManager(new AeadKeyManager(5), true);
        ParametersSerializer tertiarySerializer = TertiaryAeadSerialization.PARAMETERS_SERIALIZER;
        registry.registerParametersSerializer(TertiaryAeadSerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(TertiaryAeadSerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(TertiaryAeadSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(TertiaryAeadSerialization.KEY_PARSER);
        // Variants 6, 7 and 8 share the extended serialization entries registered after them.
        KeyRegistry.registerKeyManager(new AeadKeyManager(6), true);
        KeyRegistry.registerKeyManager(new AeadKeyManager(7), true);
        KeyRegistry.registerKeyManager(new AeadKeyManager(8), true);
        registry.registerParametersSerializer(ExtendedAeadSerialization.PARAMETERS_SERIALIZER);
        registry.registerParametersParser(ExtendedAeadSerialization.PARAMETERS_PARSER);
        registry.registerKeySerializer(ExtendedAeadSerialization.KEY_SERIALIZER);
        registry.registerKeyParser(ExtendedAeadSerialization.KEY_PARSER);
    }
}
