package unnamed

/** An action button a physical card can offer, each behind its own app-menu feature. */
sealed class PhysicalCardAction

object LoadBalanceItem : PhysicalCardAction()

object VisaItem : PhysicalCardAction()

object SubscriptionItem : PhysicalCardAction()

object NearTopupItem : PhysicalCardAction()
