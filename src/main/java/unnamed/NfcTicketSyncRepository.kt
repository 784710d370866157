/*
 * Keeps local NFC ticket, tariff and validation data in step with a remote API. Each network
 * method awaits a Retrofit call and reads the body's result. When a result is present it stores it
 * through the DAO and returns SuccessResult; otherwise it returns ErrorResult. syncValInfo feeds
 * stored validations to disableTicket one ticket at a time.
 */
package unnamed

import com.evsaro.nfcticket.remote.NfcApiDeclarations

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import retrofit2.awaitResponse

abstract class NfcTicketSyncRepository(
    private val nfcApi: NfcApiDeclarations,
    private val nfcTicketDao: BusMarkerInfoWindowBinding
) {

    /**
     * Emitting never suspends: one signal can wait for a slow collector, a newer one replaces it,
     * and with no collector it is dropped.
     */
    val syncChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * An ErrorResult from one ticket does not stop the loop, but an exception thrown by the
     * network call ends it, leaving later tickets unreported.
     */
    suspend fun syncValInfo() {
        val tickets = nfcTicketDao.loadActiveTickets()

        for (ticket in tickets) {
            ticket.id?.let {
                val valInfoDbEntity = nfcTicketDao.loadValInfoByTicketId(it)
                // Only the first stored validation of a ticket is reported
                if (valInfoDbEntity.isNotEmpty()) {
                    val dbEntity = valInfoDbEntity[0]
                    // insertDate is read as epoch milliseconds and formatted in the device's
                    // default time zone.
                    val now = Date(dbEntity.insertDate)
                    val formatJson =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("tr")).format(now)

                    disableTicket(
                        DisableTicketRequest(
                            it,
                            dbEntity.termId,
                            dbEntity.busLineId,
                            formatJson,
                            dbEntity.busStopIndex,
                            dbEntity.direction
                        )
                    )
                }
            }
        }
    }

    /**
     * The local ticket is deleted only once the server returns a result; a missing body, as on a
     * non-2xx reply, yields the HTTP status message.
     */
    suspend fun disableTicket(disableTicketRequest: DisableTicketRequest): Result<Int> {
        val response = nfcApi.disableTicket(disableTicketRequest).awaitResponse()
        val responseBody = response.body() as DisableTicketResponse?
        val responseResult = responseBody?.result

        if (responseResult == null) {
            return ErrorResult("", Throwable(response.message()))
        } else {
            nfcTicketDao.deleteTicket(responseResult)
            return SuccessResult(responseResult)
        }
    }

    /**
     * With no result nothing is written, and the error carries the body's message or an empty
     * string.
     */
    suspend fun syncTariffs(): Result<NfcTariffResult> {
        val response = nfcApi.getNfcTariff().awaitResponse()
        val responseBody = response.body() as NfcTariffResponse?
        val responseResult = responseBody?.result

        if (responseResult != null) {
            nfcTicketDao.insertTariffLines(responseResult.getTariffDetails())
            nfcTicketDao.insertBusLineDetails(responseResult.getTariffItems())
            nfcTicketDao.insertLineBusLines(responseResult.getTariffCodes())
            return SuccessResult(responseResult)
        } else {
            return ErrorResult(
                message = "",
                exception = Throwable(responseBody?.message ?: "")
            )
        }
    }

    /**
     * Returns the active tickets read back from the database, not the server list: an empty server
     * list with three tickets stored returns those three unchanged.
     */
    suspend fun syncUserTickets(request: UserNfcTicketRequest): Result<List<NfcTicketModel>> {
        val response = nfcApi.getUserNfcTickets(request).awaitResponse()
        val responseBody = response.body() as UserTicketsResponse?
        val tickets = responseBody?.result

        if (tickets == null) {
            return ErrorResult(
                message = "",
                exception = Throwable(responseBody?.message ?: "")
            )
        } else {
            // Stored tickets are replaced only when the server returned some
            if (tickets.tickets.isNotEmpty()) {
                // Deleting first makes the insert a full replacement; the pass key is saved only
                // alongside a non-empty list.
                nfcTicketDao.deleteActiveTickets()
                savePassKey(tickets.passKey)

                val dbTickets = tickets.tickets.map {
                    // apply mutates the server objects in place, marking each active and live.
                    it.apply {
                        this.isActive = true
                        this.isTicketLive = true
                    }
                }
                nfcTicketDao.insertTickets(dbTickets)
            }

            val activeTickets = nfcTicketDao.loadActiveTickets()

            return SuccessResult(activeTickets)
        }
    }




    /** The stored active tickets (a database read). */
    fun loadActiveTickets(): List<NfcTicketModel> = nfcTicketDao.loadActiveTickets()

    /** The NFC tables' DAO, as the ticket rows' valid-lines click queries it. */
    val nfcDao: BusMarkerInfoWindowBinding get() = nfcTicketDao
}
