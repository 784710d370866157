/*
 * Sends a disable-ticket request through the host-APDU service's ticket repository. The timestamp
 * is formatted as a date-time string in the "tr" locale. The cast throws ClassCastException unless
 * service is an NfcHostApduServiceImpl.
 */
package unnamed

import com.evsaro.baseapp.service.NfcHostApduServiceImpl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun nfcTicketSaveCoroutine(
    service: VirtualCardApduService,
    timestamp: Long,
    routeId: Int,
    stopId: Int,
    fare: Int,
    passengerType: Int,
    quantity: Int,
) {
    (service as NfcHostApduServiceImpl).nfcTicketRepository.disableTicket(
        DisableTicketRequest(
            routeId,
            stopId,
            fare,
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("tr")).format(Date(timestamp)),
            passengerType,
            quantity
        )
    )
}
