package unnamed

import android.view.View
import com.evsaro.baseapp.ui.common.cardquery.CardQueryActivity

/**
 * Clicks of the card query result rows. Each listener acts only for the row whose label it is
 * given (CardQueryClickListener): the card number row's action opens add-card, the remaining
 * amount row's info shows the waiting amount info.
 */
class CardActionHandler(private val activity: CardQueryActivity) {

    fun actionClickListener(label: String): View.OnClickListener = CardQueryClickListener(activity, label, 1)

    fun infoClickListener(label: String): View.OnClickListener = CardQueryClickListener(activity, label, 0)
}
