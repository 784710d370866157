package unnamed

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The card-query history of the selected city (the QueryHistory table): the cards queried
 * before, newest first, and the record of a card that was just queried.
 */
class CardTransactionController(
    @JvmField val queryHistoryDao: QueryHistoryDao,
    @JvmField val appPreferences: ApplicationPreferencesActions
) {

    /**
     * Records a successful query of [cardId] in the selected city; a card queried again replaces
     * its row (the query text is the key), so it moves to the top.
     */
    fun saveCardInfo(cardId: String, cardInfo: CardInfoResult) {
        val entry = QueryHistory(
            cardId,
            cardInfo.cardTypeName.orEmpty(),
            cardInfo.cardNumber ?: cardId,
            QueryType.CARD,
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
            appPreferences.cityCode
        )
        val dao = queryHistoryDao as QueryHistoryDaoImpl
        val db = dao.__db
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.__insertionAdapterOfHistoryEntry.insert(entry)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
