/*
 * Callbacks for one tag read: data, failure, or a tag without IsoDep.
 */
package pelriren.masterpass.nfc;

import unnamed.DatedItem;

public interface NfcReadListener {

    void onTagRead(DatedItem item);

    void onError();

    void onUnsupportedTag();
}
