/*
 * Declares encryption and decryption with the key supplied on each call; either may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Interface for symmetric ciphers.
 *
 */
public interface SymmetricCipher {
  public byte[] encrypt(byte[] key, byte[] plaintext) throws GeneralSecurityException;
  public byte[] decrypt(byte[] key, byte[] ciphertext) throws GeneralSecurityException;

}
