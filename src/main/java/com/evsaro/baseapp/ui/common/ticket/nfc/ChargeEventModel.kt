package com.evsaro.baseapp.ui.common.ticket.nfc

/** The tariff chosen in the NFC ticket selection sheet. */
typealias ChargeEventModel = unnamed.NfcTariffModel
