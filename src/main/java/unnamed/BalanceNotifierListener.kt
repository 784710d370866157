package unnamed

import android.view.View

/** Told when the user taps a card view's low-balance notifier button (PhysicalCardDetailed). */
fun interface BalanceNotifierListener {
    fun onClick(view: View)
}
