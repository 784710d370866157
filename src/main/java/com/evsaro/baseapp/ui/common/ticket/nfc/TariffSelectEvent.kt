package com.evsaro.baseapp.ui.common.ticket.nfc

/**
 * The tariff selection screen's events (collectTariffEvents): the NFC card's tariff was handled,
 * or the NFC tariffs were issued and the list replaces the progress bar.
 */
sealed class TariffSelectEvent : TicketsEvent {
    object NFCCardTariff : TariffSelectEvent()
    object IssueNFCTariffs : TariffSelectEvent()
}
