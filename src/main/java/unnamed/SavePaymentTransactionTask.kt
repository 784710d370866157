package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * After a successful QR pass: sends the pass (the token it used, fare, balance and counters the
 * server returned, the QR's route and station) through VirtualCard/InsertPaymentTransaction.
 */
class SavePaymentTransactionTask(
    private val result: QrResultContent,
    private val qrSource: QrRequest,
    private val model: QrReadViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(Calendar.getInstance().time)
        val transaction = VirtualCardTransaction(
            tokenId = result.vTokenId,
            amount = result.amount.fromCts(),
            balance = result.cardBalance.fromCts(),
            cardCounter = result.cardCounter,
            tripCount = result.tripCount,
            busLine = qrSource.routeId,
            station = qrSource.statId,
            lastDate = now,
            transferCount = result.transferCount,
            insertDate = now,
            transferFlag = result.transferFlag
        )
        model.virtualCardRepository.sendTransaction(transaction, transaction.toPaymentTransaction())
    }
}
