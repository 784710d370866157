/*
 * Abstract base class that keeps three Object fields, and the constructor fixes their shapes. They
 * can be a map of primitive factories with a key class, a pair of registry maps held with a
 * RegistryOwner, or float and int arrays sized from a count. For key handling, getPrimitive looks
 * up the factory holder registered for the requested class. It then builds an AEAD, PRF, MAC or
 * KMS-backed primitive from the parsed key message, and the holder's selector id chooses the
 * construction. The static helpers and toObjectArray provide map, set and array operations on top
 * of the abstract element accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.Array;
import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

public abstract class KeyTypeHandler {
    /**
     * Depending on the constructor, this is a read-only map from primitive class to ClassHolder,
     * an empty HashMap, or a float array of twice the capacity.
     */
    public Object primitiveFactories;
    /**
     * This is the first holder's class or Void.class, a map from object to KeyRegistryEntry read
     * by unregisterKey, or an int array of the capacity.
     */
    public Object keyClass;
    /**
     * Holds the requested primitive class or the RegistryOwner; the capacity constructor leaves it
     * null.
     */
    public Object primitiveClass;

    /**
     * Registers each holder under its class; a second holder for the same class throws before
     * keyClass and the map are set. keyClass takes the first holder's class, or Void.class for an
     * empty list. The map is wrapped read-only, so getPrimitive always sees a fixed set.
     */
    public KeyTypeHandler(Class cls, ClassHolder ... classHolderArray) {
        this.primitiveClass = cls;
        HashMap hashMap = new HashMap();
        for (ClassHolder classHolder : classHolderArray) {
            boolean bl = hashMap.containsKey(classHolder.clazz);
            Class cls3 = classHolder.clazz;
            if (bl) {
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive "
                        + cls3.getCanonicalName());
            }
            hashMap.put(cls3, classHolder);
        }
        if (classHolderArray.length > 0) {
            this.keyClass = classHolderArray[0].clazz;
        } else {
            this.keyClass = Void.class;
        }
        this.primitiveFactories = Collections.unmodifiableMap(hashMap);
    }

    /**
     * Starts with two empty HashMaps and keeps the owner in primitiveClass. It posts a
     * CleanupRunnable with argument 18 to the main Looper, so that runnable runs later on the main
     * thread, not during construction.
     */
    public KeyTypeHandler(RegistryOwner registryOwner) {
        this.primitiveFactories = new HashMap();
        this.keyClass = new HashMap();
        this.primitiveClass = registryOwner;
        Looper looper = Looper.getMainLooper();
        Handler handler = new Handler(looper);
        CleanupRunnable cleanupRunnable = new CleanupRunnable(this, 18);
        handler.post(cleanupRunnable);
    }

    /**
     * Allocates 2 * n floats and n ints; for example n = 4 gives 8 floats and 4 ints.
     */
    public KeyTypeHandler(int n) {
        this.primitiveFactories = new float[n * 2];
        this.keyClass = new int[n];
    }

    /**
     * Removes every key that the collection lacks through the key-set iterator, so each removal
     * writes through to the map. It reports a change by comparing sizes; for example, keys {a, b,
     * c} checked against [a] leave {a} and return true.
     */
    public static boolean retainKeys(Collection collection, Map map) {
        int n = map.size();
        Set set = map.keySet();
        Iterator iterator2 = set.iterator();
        while (iterator2.hasNext()) {
            Object key = iterator2.next();
            if (!collection.contains(key)) {
                iterator2.remove();
            }
        }
        int n2 = map.size();
        return n2 != n;
    }

    /**
     * Equal means another Set of the same size that this set fully contains. A
     * NullPointerException or ClassCastException from containsAll, such as from a set that rejects
     * nulls or foreign types, counts as unequal instead of escaping.
     */
    public static boolean setEquals(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set set2 = (Set) object;
            try {
                return set.size() == set2.size() && set.containsAll(set2);
            } catch (NullPointerException | ClassCastException exception) {
                return false;
            }
        }
        return false;
    }

    public abstract void clearAll();

    public abstract void compact();

    public abstract ParcelCache createKeyFactory();

    public abstract Object getElement(int index, int offset);

    /**
     * Reports non-FIPS by default; subclasses can override it.
     */
    public CryptoFlags fipsCompatibility() {
        return CryptoFlags.ALGORITHM_NOT_FIPS;
    }

    public abstract void finish();

    /**
     * A class with no registered holder throws IllegalArgumentException. The holder's selector id,
     * read through an IndexedClassHolder cast, decides which key message type the key is cast to,
     * so a key of a different type throws ClassCastException.
     */
    public final Object getPrimitive(KeyProto key, Class requestedClass) throws GeneralSecurityException {
        ClassHolder classHolder = (ClassHolder) ((Map) this.primitiveFactories).get(requestedClass);
        if (classHolder == null) {
            throw new IllegalArgumentException("Requested primitive class " + requestedClass.getCanonicalName() + " not supported.");
        }
        switch (((IndexedClassHolder) classHolder).selectorId) {
            case 0: {
                // The CTR part and the HMAC part each go through their own handler's getPrimitive,
                // and the HMAC params' tag size sets the AEAD tag length.
                AesCtrHmacKeyMessage aesCtrHmacKey = (AesCtrHmacKeyMessage) key;
                CtrCipher cipher = (CtrCipher) new CtrKeyTypeHandler(1).getPrimitive(aesCtrHmacKey.getAesCtrKey(), CtrCipher.class);
                MacPrimitive mac = (MacPrimitive) new HmacKeyTypeHandler().getPrimitive(aesCtrHmacKey.getHmacKey(), MacPrimitive.class);
                return new CtrHmacAead(cipher, mac, aesCtrHmacKey.getHmacKey().getParams().getTagSize());
            }
            case 1: {
                AesGcmKeyMessage aesGcmKey = (AesGcmKeyMessage) key;
                return new AesGcmPrimitive(aesGcmKey.getKey().toByteArray(), aesGcmKey.getParams().getIvSize());
            }
            case 2: {
                AesSivKeyMessage aesSivKey = (AesSivKeyMessage) key;
                return new AesSivPrimitive(aesSivKey.getKey().toByteArray(), aesSivKey.getParams().getSize());
            }
            case 3: {
                ChaCha20KeyMessage chaCha20Key = (ChaCha20KeyMessage) key;
                return new ChaCha20Primitive(chaCha20Key.getKey().toByteArray());
            }
            case 4: {
                XChaCha20KeyMessage xChaCha20Key = (XChaCha20KeyMessage) key;
                return new XChaCha20Primitive(xChaCha20Key.getKey().toByteArray());
            }
            case 5: {
                PrfKeyProto prfKeyProto = (PrfKeyProto) key;
                return new PrfPrimitive(prfKeyProto.getKey().toByteArray(), 0);
            }
            case 6: {
                // The key URI both selects the registered KMS client and is passed back to that
                // client to fetch the AEAD.
                String keyUri = ((KmsAeadKeyMessage) key).getParams().getKeyUri();
                return ((KmsConnector) KmsConnectorRegistry.getClient(keyUri)).getAead(keyUri);
            }
            case 7: {
                KmsEnvelopeKeyMessage envelopeKey = (KmsEnvelopeKeyMessage) key;
                // The KEK URI fetches the remote AEAD, which the returned cipher pairs with the
                // data-key template from the params.
                String kekUri = envelopeKey.getParams().getKekUri();
                AeadCipher aead = ((KmsConnector) KmsConnectorRegistry.getClient(kekUri)).getAead(kekUri);
                return new EnvelopeAeadCipher(envelopeKey.getParams().getDekTemplate(), aead);
            }
            case 8: {
                VersionedKeyValue versionedKeyValue = (VersionedKeyValue) key;
                return new PrfPrimitive(versionedKeyValue.getKeyValue().toByteArray(), 1);
            }
            case 9: {
                XAesGcmKeyMessage xAesGcmKey = (XAesGcmKeyMessage) key;
                return new XAesGcmPrimitive(xAesGcmKey.getKey().toByteArray());
            }
            case 10: {
                AesCmacKeyMessage aesCmacKey = (AesCmacKeyMessage) key;
                // The CMAC PRF output is truncated to the tag size from the key params.
                return new TruncatedMac(new CmacPrf(aesCmacKey.getKey().toByteArray()), aesCmacKey.getParams().getTagSize());
            }
            default: {
                // Any selector id from 11 upward is treated as an HMAC key; the raw key bytes go
                // into a SecretKeySpec, and the tag size truncates the PRF output.
                HmacKeyMessage hmacKey = (HmacKeyMessage) key;
                DigestType digestType = hmacKey.getParams().getHash();
                byte[] byArray = hmacKey.getKeyValue().toByteArray();
                SecretKeySpec secretKeySpec = new SecretKeySpec(byArray, "HMAC");
                int n2 = hmacKey.getParams().getTagSize();
                // Hash ordinals map as 1 to SHA-1, 2 to SHA-384, 3 to SHA-256, 4 to SHA-512 and 5
                // to SHA-224; ordinal 0 or any higher value throws.
                switch (digestType.ordinal()) {
                    case 1: {
                        return new TruncatedMac(new HmacPrf("HMACSHA1", secretKeySpec), n2);
                    }
                    case 2: {
                        return new TruncatedMac(new HmacPrf("HMACSHA384", secretKeySpec), n2);
                    }
                    case 3: {
                        return new TruncatedMac(new HmacPrf("HMACSHA256", secretKeySpec), n2);
                    }
                    case 4: {
                        return new TruncatedMac(new HmacPrf("HMACSHA512", secretKeySpec), n2);
                    }
                    case 5: {
                        return new TruncatedMac(new HmacPrf("HMACSHA224", secretKeySpec), n2);
                    }
                    default: {
                        throw new GeneralSecurityException("unknown hash");
                    }
                }
            }
        }
    }

    public abstract KeyDataProto getKeyData();

    public abstract KeyFormatProto getKeyFormat();

    public abstract String getKeyTypeName();

    public abstract int indexOfKey(Object object);

    public abstract void initialize();

    public abstract int lastIndexOf(Object object);

    /**
     * Only when the entry's own key collection actually held the object is the object dropped from
     * the entry owner's map and reported to that owner's onRemoved. An unknown or already removed
     * object changes nothing.
     */
    public final void unregisterKey(Object object) {
        KeyRegistryEntry keyRegistryEntry = (KeyRegistryEntry) ((Map) this.keyClass).get(object);
        if (keyRegistryEntry != null && keyRegistryEntry.keys.remove(object)) {
            KeyTypeHandler owner = keyRegistryEntry.owner;
            ((Map) owner.keyClass).remove(object);
            owner.onRemoved(object);
        }
    }

    public abstract KeyProto parseKey(KeyBytes keyBytes) throws InvalidProtocolBufferException;

    public abstract void prepare();

    public abstract void putEntry(Object object1, Object object2);

    public abstract void removeAt(int n);

    public abstract void reset();

    public abstract void onReset();

    public abstract Object setAt(int n, Object object);

    public abstract int size();

    /**
     * Follows the toArray(T[]) contract. An array shorter than size() is replaced by a new one of
     * the same component type, elements come from getElement(i, n) with n passed through, and a
     * longer array gets null just past the last element. For example, size 3 into length 5 fills
     * indexes 0 to 2, sets index 3 to null and leaves index 4 alone.
     */
    public final Object[] toObjectArray(int n, Object[] objectArray) {
        int n2 = this.size();
        if (objectArray.length < n2) {
            Class<?> componentType = objectArray.getClass().getComponentType();
            objectArray = (Object[]) Array.newInstance(componentType, n2);
        }
        for (int i = 0; i < n2; ++i) {
            objectArray[i] = this.getElement(i, n);
        }
        if (objectArray.length > n2) {
            objectArray[n2] = null;
        }
        return objectArray;
    }

    public abstract void validateKey(KeyProto key) throws GeneralSecurityException;

    public abstract void validateKeyFormat(DrawableCallback callback);

    public abstract void onRemoved(Object object);
}
