package com.evsaro.baseapp.ui.common.ticket.nfc

/** A ticket row of the NFC ticket screen: the stored ticket as the DAO gives it. */
typealias ContextInfo = unnamed.NfcTicketModel
