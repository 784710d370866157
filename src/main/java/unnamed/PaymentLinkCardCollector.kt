/*
 * Links a card to the current client through the repository's checker and suspends until
 * LinkCardCallback resumes with an ApiResult, then passes that result to TranCardStateHandler on
 * the main dispatcher.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class PaymentLinkCardCollector(
    private val viewModel: PaymentViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        viewModel.paymentEvents.runSuspendingWithFlag(true)
        val repository = viewModel.cardRepository
        val checker = repository.checker
        // Suspends until the link callback delivers the result
        val linkCard: ApiResult = suspendCoroutine { continuation ->
            checker.operationType = CardOperationType.LINK
            checker.linkCardToClient(checker.clientCode(), checker.language, LinkCardCallback(continuation, checker))
        }
        val result = linkCard
        // suspendCoroutine resumes on whichever thread the callback uses, so handling moves to the
        // main dispatcher explicitly.
        withContext(viewModel.dispatchers.main()) {
            TranCardStateHandler(result, viewModel).invoke(this)
        }
    }
}
