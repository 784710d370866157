/*
 * Runs the balance-notifier check for one card, emitting ErrorFeedback(true) before the call and
 * ErrorFeedback(false) after it. An error result becomes a dialog request, and a success stores
 * the retry count and emits the returned data.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardoptions.CardOptionsViewModel

public class CardOptionsLoader(
  private val model: CardOptionsViewModel,
  private val cardId: String,
  private val note: String?,
) {
  public suspend fun load() {
    model.notifications.emit(ErrorFeedback(true))
    // A null note is sent as an empty string.
    val request: CheckBalanceNotifierRequest = CheckBalanceNotifierRequest(cardId, note ?: "")
    // Requires dataSource to be an ApiRepository2, or this cast throws.
    val result: Result<CheckBalanceNotifierData> =
        (model.dataSource as ApiRepository2).checkBalanceNotifier(request) as
        Result<CheckBalanceNotifierData>
    model.notifications.emit(ErrorFeedback(false))
    if (result is ErrorResult3) {
      model.notifications.emit(ErrorResult2(DialogRequest((result as
          ErrorResult3).error.message ?: "")))
    }
    else if (result is Success) {
      val data: CheckBalanceNotifierData? = (result as Success).data as CheckBalanceNotifierData?
      val retry: Int? = if (data != null)
        data.retryCount
      else
        null
      // retryCount falls back to 0 when the success carries no data.
      model.retryCount = retry ?: 0
      if (data != null) {
        model.notifications.emit(FormSentSuccess(ItemInfo(data)))
      }
    }
  }
}
