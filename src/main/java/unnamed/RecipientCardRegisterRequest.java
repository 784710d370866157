package unnamed;

/**
 * A recipient card registration as RecipientCardRegisterTask sends it: the registration token, the
 * merchant, the encrypted card data and the URL-encoded card alias.
 */
public final class RecipientCardRegisterRequest {
    public final String token;
    public final String merchantId;
    public final String encCardData;
    public final String cardAlias;

    public RecipientCardRegisterRequest(String token, String merchantId, String encCardData, String cardAlias) {
        this.token = token;
        this.merchantId = merchantId;
        this.encCardData = encCardData;
        this.cardAlias = cardAlias;
    }
}
