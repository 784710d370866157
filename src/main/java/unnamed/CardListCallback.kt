package unnamed

import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity

/**
 * The card list screen's follow-ups: 1 (the load error dialog closed) closes the screen; 2 (the
 * shimmer has faded out) shows the card list.
 */
class CardListCallback(private val activity: CardListActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.finish()
            2 -> activity.binding.cardRecycler.show()
        }
    }
}
