/*
 * Retrofit endpoints for NFC tickets, all POST and relative to the creating Retrofit's base URL.
 * Each returns an unexecuted Call that the caller must execute or enqueue. getNfcTariff sends no
 * body.
 */
package com.evsaro.nfcticket.remote

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.DisableTicketRequest
import unnamed.DisableTicketResponse
import unnamed.NfcTariffResponse
import unnamed.UserNfcTicketRequest
import unnamed.UserTicketsResponse

interface NfcApiDeclarations {

    @POST("Payment/GetTicket")
    fun getUserNfcTickets(@Body nfcTicketRequest: UserNfcTicketRequest): Call<UserTicketsResponse>

    @POST("Payment/GetNfcLines")
    fun getNfcTariff(): Call<NfcTariffResponse>

    @POST("Payment/DisableTicket")
    fun disableTicket(@Body disableTicketRequest: DisableTicketRequest): Call<DisableTicketResponse>

}
