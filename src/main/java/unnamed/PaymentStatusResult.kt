package unnamed

import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.evsaro.baseapp.data.models.visa.VisaDetails

/** What a card-options payment check answers (StateCollector branch 4). */
sealed class PaymentStatusResult

/** The payment needs the OTP step; [params] are the details the Visa dialog shows. */
class PaymentOtpAlert(val params: VisaDetails) : PaymentStatusResult()

/** A warning to show; [message] is its text. */
class PaymentWarningMessage(val message: String) : PaymentStatusResult()

/** A subscription is not possible for the card; [message] says why. */
class PaymentSubsNotPossible(val message: String) : PaymentStatusResult()

/** Information to confirm before the subscription choice; [info] is the card's subscription check. */
class PaymentWarningInfo(val info: CheckCardSubsResult) : PaymentStatusResult()
