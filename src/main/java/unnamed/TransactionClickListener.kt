package unnamed

import androidx.fragment.app.Fragment

/**
 * What a transaction row's click reports to: [host] is the screen showing the list, [kind] tells
 * which one (1 the card's transactions screen, 2 the card fragment's list).
 */
class TransactionClickListener(val host: Fragment, val kind: Int)
