package com.evsaro.baseapp.ui.virtual.virtualtrancard

import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.AppDispatchers
import unnamed.BaseViewModel
import unnamed.VirtualCardApi

class VirtualTranCardViewModel (
    private val virtualCardRepository: VirtualCardApi,
    private val dispatchers: AppDispatchers,
) : BaseViewModel() {

    private val events = MutableSharedFlow<UserCardEvent>()

    /**
     * Null until assigned. Kept in the ViewModel so it survives configuration changes.
     */
    var transactions: List<TransactionPostHolderModel>? = null

}
