package unnamed;

/**
 * A digital loan URL request as the Masterpass SDK's DigitalLoanUrlTask sends it: the user's token,
 * identity and phone, the loan's amount and installment count, and the SDK's merchant and language
 * settings.
 */
public final class DigitalLoanUrlRequest {
    public final String token;
    public final String identityNumber;
    public final String name;
    public final String surname;
    public final String gsmNumber;
    public final String amount;
    public final String merchantId;
    public final String installmentCount;
    public final String additionalParameters;
    public final String macroMerchantId;
    public final String language;

    public DigitalLoanUrlRequest(String token, String identityNumber, String name, String surname, String gsmNumber,
            String amount, String merchantId, String installmentCount, String additionalParameters,
            String macroMerchantId, String language) {
        this.token = token;
        this.identityNumber = identityNumber;
        this.name = name;
        this.surname = surname;
        this.gsmNumber = gsmNumber;
        this.amount = amount;
        this.merchantId = merchantId;
        this.installmentCount = installmentCount;
        this.additionalParameters = additionalParameters;
        this.macroMerchantId = macroMerchantId;
        this.language = language;
    }
}
