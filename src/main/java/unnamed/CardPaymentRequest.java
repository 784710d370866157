/*
 * Payment request body whose fields Gson serializes under the JSON keys named in each
 * SerializedName annotation; the constructor only copies its arguments.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class CardPaymentRequest {

    @SerializedName("token")
    public String token;

    @SerializedName("rtaPan")
    public String rtaPan;

    @SerializedName("expiryDate")
    public String expiryDate;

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

    @SerializedName("cardHolderName")
    public String cardHolderName;

    @SerializedName("additionalParams")
    public HashMap<String, Object> additionalParams;

    /**
     * Boxed, so the count can be absent instead of defaulting to 0.
     */
    @SerializedName("installmentCount")
    public Integer installmentCount;

    @SerializedName("rewardName")
    public String rewardName;

    @SerializedName("rewardValue")
    public String rewardValue;

    /**
     * The argument order differs from the field order: macroMerchantId and additionalParams come
     * last, after rewardValue, so callers must pass them at the end. Any argument may be null, and
     * Gson leaves null fields out of the JSON unless it is set to serialize nulls.
     */
    public CardPaymentRequest(
        String token,
        String rtaPan,
        String expiryDate,
        String amount,
        String orderNo,
        String referenceNo,
        String cvc,
        String cardHolderName,
        Integer installmentCount,
        String rewardName,
        String rewardValue,
        String macroMerchantId,
        HashMap additionalParams
    ) {
        this.token = token;
        this.rtaPan = rtaPan;
        this.expiryDate = expiryDate;
        this.amount = amount;
        this.orderNo = orderNo;
        this.referenceNo = referenceNo;
        this.macroMerchantId = macroMerchantId;
        this.cvc = cvc;
        this.cardHolderName = cardHolderName;
        this.additionalParams = additionalParams;
        this.installmentCount = installmentCount;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
    }
}
