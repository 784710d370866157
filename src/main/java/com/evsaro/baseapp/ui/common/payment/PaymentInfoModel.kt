package com.evsaro.baseapp.ui.common.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.PaymentMethod
import unnamed.SellNfcTicket
import unnamed.SellQrTicket

/**
 * What a payment screen is asked to pay (intent extra `intent_payment_info`): the amount, the
 * commission and their total (in [amountUnit]s), the card or order it is for,
 * what it pays for, and a description. [referenceNumber] is filled in once the payment is done.
 */
@Parcelize
data class PaymentInfoModel @JvmOverloads constructor(
    val amount: Int,
    val commission: Int,
    val totalAmount: Int,
    val cardNumber: String,
    val paymentMethod: PaymentMethod,
    val description: String = "",
    var referenceNumber: String = "",
    /** The end date of a recurring (endless card) order; the GreenPay screen shows it when set. */
    val orderEndDate: String? = null,
    /** The card balance below which a recurring order tops up. */
    val lowBalance: Int = 0,
) : Parcelable {
    /** How many of the amounts make one currency unit: the ticket sales hand cents, every other payment whole units. */
    val amountUnit: Int get() = if (paymentMethod is SellNfcTicket || paymentMethod is SellQrTicket) 100 else 1
}
