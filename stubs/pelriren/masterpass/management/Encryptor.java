/*
 * Stand-in for the Masterpass SDK's encryption of card data (the card number, CVV or OTP typed into
 * a MasterPassEditText) before it is sent. The stand-in service (ServiceClient) reads the data as
 * it is sent, so nothing is encrypted here: the field's digits go as they are.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;

public final class Encryptor {

    public String getEncData(MasterPassEditText field) {
        return field.digits();
    }

    /** Card data given as text (a recipient card registration's) goes as it is. */
    public String getEncData(String data) {
        return data;
    }
}
