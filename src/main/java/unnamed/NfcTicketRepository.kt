package unnamed

import com.evsaro.nfcticket.remote.NfcApiDeclarations
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The NFC (HCE) tickets: the user's tickets and tariffs from the backend into the local
 * database, a validation reported back as it happens, and the validator events that the open
 * ticket screen shows. Every sync ends with a signal on [syncChannel] so the screen reloads.
 */
class NfcTicketRepository(
    nfcApi: NfcApiDeclarations,
    nfcTicketDao: BusMarkerInfoWindowBinding
) : NfcTicketSyncRepository(nfcApi, nfcTicketDao) {

    /** Validator events (pass accepted or refused) while the app is in the foreground. */
    val events = MutableSharedFlow<Any>()

    /** The NFC tariffs on sale, as the last Payment/GetNfcLines gave them. */
    val tariffs = MutableStateFlow<List<NfcTariffModel>>(emptyList())

    /**
     * Payment/GetNfcLines: refreshes the stored tariffs and the tariffs on sale, then the screen
     * reloads its tickets.
     */
    suspend fun loadTickets() {
        (syncTariffs() as? Success)?.value?.nfcTariff?.let { tariffs.value = it }
        syncChannel.tryEmit(Unit)
    }

    /** Payment/GetTicket for this device: stores the tickets it holds, then the screen reloads. */
    suspend fun registerDevice(guid: String, androidId: String) {
        syncUserTickets(UserNfcTicketRequest(guid, androidId))
        syncChannel.tryEmit(Unit)
    }

    /**
     * Reports a validation just stored by the HCE service (Payment/DisableTicket), with the same
     * fields as the stored row; the time is the validation time in the device's zone.
     */
    suspend fun sendValidatorInfo(
        epochTime: Long,
        ticketId: Int,
        termId: Int,
        busLineId: Int,
        busStopIndex: Int,
        direction: Int
    ) {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("tr")).format(Date(epochTime))
        disableTicket(DisableTicketRequest(ticketId, termId, busLineId, date, busStopIndex, direction))
        syncChannel.tryEmit(Unit)
    }

    suspend fun emitEvent(event: Any) {
        events.emit(event)
    }
}
