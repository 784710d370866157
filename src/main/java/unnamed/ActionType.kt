package unnamed

import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity
import com.evsaro.baseapp.utils.report.ScreenCode

/** Screens a BaseActivity opens by [navigate]. */
enum class ActionType {
    /** The card query screen (reads a card over NFC; works offline). */
    CARD_QUERY,

    /** The report-an-issue dialog over the card query screen. */
    REPORT_BUG
}

/** Opens the screen of [actionType] (only while this activity is resumed, as startSafeActivity). */
fun BaseActivity.navigate(actionType: ActionType) {
    when (actionType) {
        ActionType.CARD_QUERY -> startSafeActivityOfClass(CardQueryActivity::class.java)
        ActionType.REPORT_BUG -> ReportIssueDialog().show(supportFragmentManager, ScreenCode.BALANCE_TRANSACTIONS)
    }
}
