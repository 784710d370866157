/*
 * Runs GreenPay's server calls for the payment screen and reports their outcomes on one shared
 * flow. Right after creation it waits for the first collector and then runs
 * greenPayResultCollector once. getTopUpData builds a top-up request from paymentInfo and emits
 * either GreenPayError or GreenPaySuccess, between two runSuspendingWithFlag calls.
 */
package com.evsaro.baseapp.ui.common.payment.greenpay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.GreenPayError
import unnamed.GreenPayRepository
import unnamed.GreenPayStartTopUpOrderRequest
import unnamed.GreenPaySuccess
import unnamed.runSuspendingWithFlag
import unnamed.runSuspendingWithValue
import unnamed.GreenPayResult
import unnamed.LogContext
import unnamed.greenPayResultCollector
import unnamed.io

internal class GreenPayViewModel(
    val greenPayRepository: GreenPayRepository,
    private val dispatchers: LogContext,
) : ViewModel() {

    /**
     * The activity must set this before getTopUpData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentInfo: PaymentInfoModel
    /**
     * With no replay or buffer, an emit suspends until every collector takes it and is dropped
     * when none is active.
     */
    val resultChannel = MutableSharedFlow<GreenPayResult>()
    val resultFlow = resultChannel.asSharedFlow()

    init {
        viewModelScope.launch(dispatchers.io()) {
            // The operators are fetched once the screen collects, so that they are not dropped.
            resultChannel.subscriptionCount.first { it > 0 }
            greenPayResultCollector(this@GreenPayViewModel)
        }
    }

    /**
     * Starts the GreenPay top-up of the payment (Payment/StartTopUpOrder) that the [operator]'s
     * customer [userPhoneNumber] approves on the phone; the screen is told of the started order or
     * of the refusal.
     */
    fun getTopUpData(operator: String, userPhoneNumber: String) {
        viewModelScope.launch(dispatchers.io()) {
            // Called with true before the request and with false after whichever result was
            // emitted.
            runSuspendingWithFlag(resultChannel, true)
            // Amounts go from Int to Double unchanged, so an amount of 1500 is sent as 1500.0, and
            // the card number is sent as mifareId.
            val request = GreenPayStartTopUpOrderRequest(
                mifareId = paymentInfo.cardNumber,
                amount = paymentInfo.amount.toDouble(),
                commission = paymentInfo.commission.toDouble(),
                gsmOperator = operator,
                customerNumber = userPhoneNumber
            )
            // A null error message is sent as an empty string.
            when (val result = greenPayRepository.startTopUpOrder(request)) {
                is ApiResult.Error -> runSuspendingWithValue(resultChannel, GreenPayError(result.error.message.orEmpty()))
                is ApiResult.Success -> runSuspendingWithValue(resultChannel, GreenPaySuccess(result.value!!))
            }
            runSuspendingWithFlag(resultChannel, false)
        }
    }
}
