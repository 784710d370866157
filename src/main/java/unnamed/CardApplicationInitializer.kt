/*
 * Runs the card application setup load on the model's io dispatcher and waits for it to finish.
 * Only then, between flag calls with true and false on the model's errorEvents, does it request
 * limits and cards.
 */
package unnamed

import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

class CardApplicationInitializer(private val model: CardApplicationViewModel) {
    suspend fun initialize() {
        val context = model.dispatchers.io()
        withContext(context) {
            CardApplicationSetup(model).load()
        }
        AppUtils.runSuspendingWithFlag(model.errorEvents, true)
        model.requestLimits()
        model.requestCards()
        val jobs = arrayOf<Job>()
        joinAll(*jobs)
        AppUtils.runSuspendingWithFlag(model.errorEvents, false)
    }
}
