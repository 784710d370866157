package unnamed

import android.app.Activity
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardActivity
import kotlin.reflect.KClass

/**
 * Which screen class a navigation opens, where that depends on the app (BaseActivity.router,
 * injected by the application component). Screens read the router first and then take the
 * target class from it.
 */
class ActivityRouter {

    /** The add-card screen of the card list. */
    val cardAddScreen: KClass<out Activity> get() = AddPhysicalCardActivity::class

    /** The payment screen that card options open with the payment info extra. */
    val paymentScreen: KClass<out Activity> get() = PaymentActivity::class

    /** The payment screen that the virtual-card sale opens. */
    val paymentActivity: KClass<out Activity> get() = PaymentActivity::class

    /** The payment screen that follows the QR ticket type choice. */
    fun nextActivityClass(): KClass<out Activity> = PaymentActivity::class

    /** The add-card screen opened for a physical card that the query found. */
    fun addPhysicalCardClass(): KClass<out Activity> = AddPhysicalCardActivity::class
}
