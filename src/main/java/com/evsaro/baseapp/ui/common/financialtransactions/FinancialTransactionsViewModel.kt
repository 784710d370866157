/*
 * Loads the transactions and asks the server for a receipt, passing results to the screen through
 * flows. The first load starts in the constructor, covering 30 days back, and runs on the IO
 * context of the supplied LogContext inside viewModelScope. The load itself lives in
 * FinancialTransactionsLoadCoroutine, which gets this view model, so it can reach the state,
 * messages and repository fields. The receipt lookup emits a flag before and after the request and
 * then one event: either ShowReceipt or ShowError.
 */
package com.evsaro.baseapp.ui.common.financialtransactions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.FinancialTransaction
import unnamed.FinancialTransactionsEvent
import unnamed.FinancialTransactionsLoadCoroutine
import unnamed.FinancialRepository
import unnamed.FinancialRepositoryContract
import unnamed.LogContext
import unnamed.daysBeforeToday
import unnamed.CreateReceiptResult
import unnamed.CreateReceiptTransactionRequest
import unnamed.ErrorResult
import unnamed.Success
import unnamed.runSuspendingWithFlag
import unnamed.runSuspendingWithValue

class FinancialTransactionsViewModel(
    repository: FinancialRepository,
    val dispatcher: LogContext
) : BaseViewModel() {
    val repository: FinancialRepositoryContract = repository

    val events = MutableSharedFlow<FinancialTransactionsEvent>()

    /**
     * Starts as null, so a collector can tell that no list has been set yet from an empty list.
     */
    val state: MutableStateFlow<List<FinancialTransaction>?> = MutableStateFlow(null)

    /**
     * With replay of 1, a collector that subscribes late still gets the most recent exception.
     */
    val messages = MutableSharedFlow<Exception>(replay = 1)

    init {
        // Runs as soon as the view model is built, so the first list is requested before any
        // screen asks for it.
        loadTransactions(30.daysBeforeToday())
    }

    fun loadTransactions(beforeDay: String) {
        viewModelScope.launch(dispatcher.ioCoroutineContext) {
            FinancialTransactionsLoadCoroutine.loadTransactions(this@FinancialTransactionsViewModel, beforeDay)
        }
    }

    /**
     * Asks the server for the receipt of the transaction with [orderNumber]: a created receipt is
     * shown from its address, a failure as an error.
     */
    suspend fun searchOrderByNum(orderNumber: String) {
        events.runSuspendingWithFlag(true)
        val result = repository.createReceiptTransaction(CreateReceiptTransactionRequest(orderNumber))
        events.runSuspendingWithFlag(false)
        // Any result that is not a Success, or whose data is not a CreateReceiptResult, leaves
        // receipt null and leads to the error branch.
        val receipt = (result as? Success<*>)?.data as? CreateReceiptResult
        // A Success whose receipt has result false also ends in ShowError, and its message is
        // empty because that result is not an ErrorResult.
        if (receipt != null && receipt.result) events.runSuspendingWithValue(FinancialTransactionsEvent.ShowReceipt(receipt.returnUrl))
        else events.runSuspendingWithValue(FinancialTransactionsEvent.ShowError((result as? ErrorResult)?.message.orEmpty()))
    }
}
