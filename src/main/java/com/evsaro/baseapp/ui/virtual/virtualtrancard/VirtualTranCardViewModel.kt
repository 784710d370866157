/*
 * Holds the virtual card API, the dispatchers, a shared flow of ViewState events and a nullable
 * transaction list for callers to set and read; the class adds no logic of its own.
 */
package com.evsaro.baseapp.ui.virtual.virtualtrancard

import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.AppDispatchers
import unnamed.BaseViewModel
import unnamed.TransactionItem
import unnamed.VirtualCardApi
import unnamed.ViewState

class VirtualTranCardViewModel (
    val virtualCardRepository: VirtualCardApi,
    val dispatchers: AppDispatchers,
) : BaseViewModel() {

    val events = MutableSharedFlow<ViewState>()

    var transactions: List<TransactionItem>? = null

}
