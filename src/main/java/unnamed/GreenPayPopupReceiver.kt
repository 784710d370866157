package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evsaro.baseapp.data.models.greenpay.GreenPayPopUpMessage
import com.google.gson.Gson

/**
 * Receives the GreenPay service's popup broadcast ("green_pay_popup_action") while a screen is
 * resumed and hands the message in the "green_pay_success" extra (JSON) to [callback]. A missing
 * or empty extra gives no message.
 */
class GreenPayPopupReceiver : BroadcastReceiver() {

    var callback: ((GreenPayPopUpMessage) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        val popUpMessage = Gson().fromJson(intent.getStringExtra("green_pay_success"), GreenPayPopUpMessage::class.java)
        if (popUpMessage != null) {
            callback?.invoke(popUpMessage)
        }
    }
}
