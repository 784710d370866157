/*
 * Stream cipher whose nonce size depends on variant: 12 for variant 0 and 24 for any other value;
 * the key and the second argument go to the base.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class KeyVariantCipher extends StreamCipherBase {
    public final int variant;

    public KeyVariantCipher(byte[] key, int i, int variant) throws InvalidKeyException {
        super(key, i);
        this.variant = variant;
    }

    @Override
    public final int nonceSize() {
        switch (this.variant) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }
}
