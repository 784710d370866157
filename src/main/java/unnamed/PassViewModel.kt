package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The virtual card's repository as the HCE service uses it: its calls (by delegation), the pass
 * events for a screen in the foreground, and the passes stored and sent to the server.
 */
class PassViewModel(private val repository: VirtualCardRepository) : ProfileRepository by repository {

    /** The last pass event, for the screen in the foreground. */
    val uiEvent = PassEvents()

    class PassEvents : MutableLiveData<UiEvent>() {
        /** Each event is set on the main thread in turn: postValue would keep only the last of a pass's events. */
        fun post(event: UiEvent) {
            Handler(Looper.getMainLooper()).post { value = event }
        }
    }

    /** Sends the passes stored while offline. */
    suspend fun sendUnsentVirtualCardTransactions() {
        repository.syncTransactions()
    }

    /** The token a pass used is spent: it leaves the store. */
    fun removeVirtualCardUsedToken(token: VirtualCardToken) {
        repository.deleteTokenRecord(token)
    }

    /** Stores the pass (unsent) and sends it; the server's answer marks it sent. */
    suspend fun sendLastVirtualCardTransaction(transaction: VirtualCardTransaction) {
        repository.dao.insertTransaction(transaction)
        val stored = repository.dao.getLatestTransaction() ?: return
        repository.sendTransaction(stored, stored.toPaymentTransaction())
    }
}
