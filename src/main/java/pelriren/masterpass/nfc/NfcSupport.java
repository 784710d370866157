/*
 * Reports whether the device has an NFC adapter and whether that adapter is switched on. Both
 * methods look up the default adapter. They answer false when it is null or when the lookup throws
 * UnsupportedOperationException, and isNfcEnabled also requires isEnabled to be true.
 */
package pelriren.masterpass.nfc;

import android.content.Context;
import android.nfc.NfcAdapter;

public final class NfcSupport {

    public static boolean isNfcSupported(Context context) {
        boolean support = false;
        try {
            support = ((NfcAdapter.getDefaultAdapter(context)) != null);
        } catch (UnsupportedOperationException ignored) {
        }
        return support;
    }

    public static boolean isNfcEnabled(Context context) {
        boolean enabled = false;
        try {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
            enabled = adapter != null && adapter.isEnabled();
        } catch (UnsupportedOperationException ignored) {
        }
        return enabled;
    }

}
