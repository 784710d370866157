/*
 * Carries the suspended state of VirtualCardRepository.fetchCard between resumptions.
 * invokeSuspend stores the resumed value, sets label's top bit and calls fetchCard again with null
 * and itself.
 */
package unnamed;

import com.evsaro.virtualcard.models.VirtualCard;

import kotlin.coroutines.Continuation;

public final class CardFetchContinuation extends ContinuationImpl {

    public final VirtualCardRepository repository;
    public VirtualCard card;
    public Object pending;
    public int label;
    public Object result;

    public CardFetchContinuation(VirtualCardRepository vcr, Continuation $completion) {
        super($completion);
        this.repository = vcr;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return VirtualCardRepository.fetchCard(this.repository, null, this);
    }

}
