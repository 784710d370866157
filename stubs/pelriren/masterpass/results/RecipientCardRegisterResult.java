/*
 * Stand-in for the Masterpass SDK's RecipientCardRegisterResult: a registered recipient card, with the
 * service's reference number and the card's unique id. The stand-in client never produces one.
 */
package pelriren.masterpass.results;

public class RecipientCardRegisterResult {

    private String retrievalReferenceNo;
    private String cardUniqueId;

    public void setRetrievalReferenceNo(String retrievalReferenceNo) {
        this.retrievalReferenceNo = retrievalReferenceNo;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}
