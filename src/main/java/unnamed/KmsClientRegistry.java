package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
  public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

  /**
   * Returns the first registered client that accepts the given key URI.
   * A client bound to a URI accepts only that URI; an unbound client accepts
   * any "android-keystore://" URI.
   */
  public static KmsClient getClient(String keyUri) throws GeneralSecurityException {
    // Iterates a copy-on-write snapshot, so registrations made during the loop do not disturb it.
    Iterator it = clients.iterator();
    while (it.hasNext()) {
      KmsClient client = (KmsClient) it.next();
      // Every registered client is cast to KeystoreKmsClient; any other KmsClient type fails here
      // with a ClassCastException.
      KeystoreKmsClient keystoreClient = (KeystoreKmsClient) client;
      boolean supported;
      synchronized (keystoreClient) {
        String boundUri = keystoreClient.keyUri;
        supported = (boundUri != null && boundUri.equals(keyUri))
            || (keystoreClient.keyUri == null
                && keyUri.toLowerCase(Locale.US).startsWith("android-keystore://"));
      }
      if (supported) {
        return client;
      }
    }
    throw new GeneralSecurityException(CommonUtils.concat("No KMS client does support: ", keyUri));
  }
}
