/*
 * Pairs key bytes, handed to KeyHolderBase, with a tag size fixed at construction.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SizedKeyHolder extends KeyHolderBase {
    public final int tagSize;

    public SizedKeyHolder(byte[] bArr, int i) throws GeneralSecurityException {
        super(bArr);
        this.tagSize = i;
    }
}
