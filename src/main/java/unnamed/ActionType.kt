package unnamed

import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity

/** Screens a BaseActivity opens by [navigate]. */
enum class ActionType {
    /** The card query screen (reads a card over NFC; works offline). */
    CARD_QUERY
}

/** Opens the screen of [actionType] (only while this activity is resumed, as startSafeActivity). */
fun BaseActivity.navigate(actionType: ActionType) {
    when (actionType) {
        ActionType.CARD_QUERY -> startSafeActivityOfClass(CardQueryActivity::class.java)
    }
}
