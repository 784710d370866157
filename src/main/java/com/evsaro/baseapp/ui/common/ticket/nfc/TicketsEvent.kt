package com.evsaro.baseapp.ui.common.ticket.nfc

/** A one-off event of the NFC ticket screens. */
interface TicketsEvent
