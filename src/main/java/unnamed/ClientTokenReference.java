/*
 * Gson-mapped pair of a client token and a reference number, read and written under the keys
 * "client_token" and "referenceNo".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ClientTokenReference {

    @SerializedName(value = "client_token")
    public String clientToken;

    @SerializedName(value = "referenceNo")
    public String referenceNo;

    public ClientTokenReference(String clientToken, String referenceNo) {
        this.clientToken = clientToken;
        this.referenceNo = referenceNo;
    }

}
