/*
 * Gson request body for a payment call, where each field is written under the JSON name in its
 * SerializedName annotation. The constructor stores the fourteen values the caller passes and
 * gives the other seven fields fixed defaults, so callers supply only the transaction data.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class PaymentRequest {
    @SerializedName("token")
    public String token;
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("moneySendType")
    public String moneySendType;
    @SerializedName("senderAliasName")
    public String senderAliasName;
    @SerializedName("recipientAliasName")
    public String recipientAliasName;
    /**
     * The amount is carried as a string, so it is sent in whatever format the caller passes.
     */
    @SerializedName("amount")
    public String amount;
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("referenceNo")
    public String referenceNo;
    @SerializedName("macroMerchantId")
    public String macroMerchantId;
    @SerializedName("cvc")
    public String cvc;
    /**
     * Free-form extra parameters, which Gson writes as a nested JSON object.
     */
    @SerializedName("additionalParams")
    public HashMap<String, Object> additionalParams;
    /**
     * This field is a boxed Integer so it can be null, and by default Gson leaves null fields out
     * of the output.
     */
    @SerializedName("installmentCount")
    public Integer installmentCount;
    @SerializedName("rewardName")
    public String rewardName;
    @SerializedName("rewardValue")
    public String rewardValue;
    @SerializedName("userId")
    public String userId;
    @SerializedName("password")
    public String password;
    @SerializedName("encPassword")
    public String encPassword;
    @SerializedName("sendSmsMerchant")
    public String sendSmsMerchant;
    @SerializedName("clientIp")
    public String clientIp;
    @SerializedName("encCPin")
    public String encCPin;
    @SerializedName("aav")
    public String aav;

    /**
     * The raw HashMap is stored as given, not copied, so later changes the caller makes to that
     * map appear in the request.
     */
    public PaymentRequest(String token, String msisdn, String moneySendType, String senderAliasName,
                          String recipientAliasName, String amount, String orderNo, String referenceNo,
                          String macroMerchantId, String cvc, HashMap additionalParams,
                          Integer installmentCount, String rewardName, String rewardValue) {
        this.token = token;
        this.msisdn = msisdn;
        this.moneySendType = moneySendType;
        this.senderAliasName = senderAliasName;
        this.recipientAliasName = recipientAliasName;
        this.amount = amount;
        this.orderNo = orderNo;
        this.referenceNo = referenceNo;
        this.macroMerchantId = macroMerchantId;
        this.cvc = cvc;
        this.additionalParams = additionalParams;
        this.installmentCount = installmentCount;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
        // userId, password, encPassword and clientIp start as empty strings rather than null, so
        // Gson writes them as empty values instead of dropping them.
        this.userId = "";
        this.password = "";
        this.encPassword = "";
        // These are fixed defaults, and any other value has to be assigned to the public field
        // after construction.
        this.sendSmsMerchant = "Y";
        this.clientIp = "";
        this.encCPin = "11";
        this.aav = "aav";
    }
}
