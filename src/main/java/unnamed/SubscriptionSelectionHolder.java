package unnamed;

import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult;

/** A subscription choice that carries the card's subscription check result, which the subscription type choice opens with (ActionLambda's fallback action). */
public class SubscriptionSelectionHolder {
    public final CheckCardSubsResult result;

    public SubscriptionSelectionHolder(CheckCardSubsResult result) {
        this.result = result;
    }

    /** An event of the card options screen that carries no subscription check result (CardUpdatedEvent). */
    public SubscriptionSelectionHolder() {
        this(null);
    }
}
