package com.evsaro.baseapp.ui.common.balancetransactions

import unnamed.CheckVisaResult

/** The visa check of a queried card, as the balance transaction screen shows it. */
sealed class VisaCheckState {
    object Uninitialized : VisaCheckState()
    object Loading : VisaCheckState()
    /** The check could not reach the server; the screen offers a retry. */
    object Failure : VisaCheckState()
    /** The server refused the check: its status code and message. */
    data class Error(val errorCode: Int, val error: String) : VisaCheckState()
    object GoToLogin : VisaCheckState()
    object PhysicalCardNotRegistered : VisaCheckState()
    /** The check went through: the card's visa offer. */
    data class ExchangedSpecificPartnerSuccess(val visa: CheckVisaResult) : VisaCheckState()
}
