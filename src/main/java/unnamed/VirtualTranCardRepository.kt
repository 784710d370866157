package unnamed

import com.evsaro.virtualcard.remote.VirtualCardApiDeclarations
import retrofit2.awaitResponse

/** Loads the user's virtual-card transactions (card payments and balance loads). */
class VirtualTranCardRepository(private val api: VirtualCardApiDeclarations) : VirtualCardApi {

    override suspend fun fetchTransactions(): Result<VirtualCardTransactionResult> {
        val response = api.getVirtualCardPaymentTransactions().awaitResponse()
        val result = response.body()?.result
        // A missing result takes the body's message, or the HTTP status message without a body.
        return result?.let { Success(it) }
            ?: ErrorResult3(Throwable(response.body()?.message ?: response.message()))
    }
}
