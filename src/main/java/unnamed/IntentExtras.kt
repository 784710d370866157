package unnamed

/** Keys of the extras that the card options screen hands on. */
open class IntentExtras {
    companion object {
        /** Read by EndlessCardActivity as its UserCardModel. */
        const val INTENT_CARD_OPTIONS_DATA = "com.evsaro.baseapp.ui.common.endless.intent_user_card_model"
        const val BALANCE_NOTIFIER_INTENT_DATA = "com.evsaro.baseapp.ui.virtual.balancenotifier.intent_user_card_model"
    }
}
