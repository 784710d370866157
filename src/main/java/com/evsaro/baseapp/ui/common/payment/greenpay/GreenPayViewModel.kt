package com.evsaro.baseapp.ui.common.payment.greenpay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.GreenPayRepository
import unnamed.GreenPayResult
import unnamed.LogContext
import unnamed.greenPayResultCollector
import unnamed.io

internal class GreenPayViewModel(
    val greenPayRepository: GreenPayRepository,
    private val dispatchers: LogContext,
) : ViewModel() {

    /**
     * Set by the activity in onCreate before any result is collected.
     */
    lateinit var paymentInfo: PaymentInfoModel
    /**
     * No replay or buffer, so results emitted while nothing collects are dropped.
     */
    val resultChannel = MutableSharedFlow<GreenPayResult>()
    val resultFlow = resultChannel.asSharedFlow()

    init {
        // Runs once per view model, so a configuration change does not initialize again.
        viewModelScope.launch(dispatchers.io()) {
            greenPayResultCollector(this@GreenPayViewModel)
        }
    }
}
