package unnamed

import android.content.Context
import android.os.Build

/** Keys of the extras that the card options screen hands on. */
open class IntentExtras {
    companion object {
        /** Read by EndlessCardActivity as its UserCardModel. */
        const val INTENT_CARD_OPTIONS_DATA = "com.evsaro.baseapp.ui.common.endless.intent_user_card_model"
        const val BALANCE_NOTIFIER_INTENT_DATA = "com.evsaro.baseapp.ui.virtual.balancenotifier.intent_user_card_model"

        /** The user agent sent to the backend, as getUserAgent builds it. */
        @JvmStatic
        fun userAgent(context: Context): String = getUserAgent(context)

        /**
         * Manufacturer and model, e.g. "Google Pixel 7"; a model that already begins with the
         * manufacturer is used as it is (the rule of the issue report's device model).
         */
        @JvmStatic
        fun deviceModel(): String =
            if (Build.MODEL.startsWith(Build.MANUFACTURER)) Build.MODEL else "${Build.MANUFACTURER} ${Build.MODEL}"
    }
}
