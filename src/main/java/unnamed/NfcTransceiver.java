/*
 * One call sends a byte array and returns the reply bytes.
 */
package unnamed;

public interface NfcTransceiver {
    byte[] transceive(byte[] bArr);
}
