package unnamed;

/**
 * A purchase as the Masterpass SDK's PurchaseTask sends it to the Masterpass service: the merchant's
 * reference, the client, the (URL-encoded) order number, installments, currency, language, the macro
 * merchant, the encrypted CVV, extra parameters, the bank and the user and device.
 */
public final class PurchaseRequest {
    public final String merchantRef;
    public final String clientId;
    public final String orderNo;
    public final String installmentCount;
    public final String currency;
    public final String language;
    public final String macroMerchantId;
    public final String cvv;
    public final String additionalParameters;
    public final Integer bankId;
    public final String userId;
    public final String deviceId;

    public PurchaseRequest(String merchantRef, String clientId, String orderNo, String installmentCount, String currency,
            String language, String macroMerchantId, String cvv, String additionalParameters, Integer bankId,
            String userId, String deviceId) {
        this.merchantRef = merchantRef;
        this.clientId = clientId;
        this.orderNo = orderNo;
        this.installmentCount = installmentCount;
        this.currency = currency;
        this.language = language;
        this.macroMerchantId = macroMerchantId;
        this.cvv = cvv;
        this.additionalParameters = additionalParameters;
        this.bankId = bankId;
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
