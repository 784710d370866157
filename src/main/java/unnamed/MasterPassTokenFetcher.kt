/*
 * Requests a Masterpass token and returns the response body, which is null when the reply has no
 * body. A signed-in user sends their phone and UID. When there is no user, or the payment type is
 * GuestCardLoadBalance, the guest phone goes to the guest endpoint with UID 0.
 */
package unnamed

import com.evsaro.baseapp.ui.common.payment.PaymentViewModel
import retrofit2.awaitResponse

internal class MasterPassTokenFetcher(private val viewModel: PaymentViewModel) {

    suspend fun fetch(): MasterpassTokenResponse? {
        val user = viewModel.session.user
        val repository = viewModel.paymentRepository

        return if (user != null && viewModel.currentState().paymentType !is GuestCardLoadBalance) {
            val normalizedPhone = normalizePhone(user.userMobile.orEmpty()).orEmpty()
            // A signed-in user whose phone normalizes to empty gets null, and no request is sent.
            if (normalizedPhone.isEmpty()) return null

            val c = MasterpassTokenRequest(normalizedPhone, user.userUID, BaseUrlConst.PROJECT_ID)
            repository.api.getMasterPassToken(c).awaitResponse().body()
        } else {
            val guestTab = viewModel.currentState().paymentType as GuestCardLoadBalance
            val normalizedPhone = normalizePhone(guestTab.phone).orEmpty()
            val c = MasterpassTokenRequest(normalizedPhone, 0, BaseUrlConst.PROJECT_ID)
            repository.api.getMasterPassGuestToken(c).awaitResponse().body()
        }
    }
}
