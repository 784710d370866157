package unnamed;

import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult;

/** The subscription check result a card screen hands to the subscription type choice (ActionLambda 3). */
public class SubscriptionResultHolder {
    public final CheckCardSubsResult result;

    public SubscriptionResultHolder(CheckCardSubsResult result) {
        this.result = result;
    }
}
