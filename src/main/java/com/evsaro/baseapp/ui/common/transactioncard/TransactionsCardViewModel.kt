/*
 * Holds transaction card state: the injected repository, a shared event flow the fragment
 * collects, and the list filterTransactions reads. While filteredTransactions is null, filtering
 * emits nothing.
 */
package com.evsaro.baseapp.ui.common.transactioncard

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.ApiRepository2
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.CardInfoRepository
import unnamed.TransactionItem

@HiltViewModel
class TransactionsCardViewModel @Inject constructor(repository: ApiRepository2, val preferences: CardImageResolver) : BaseViewModel() {
    /**
     * This assignment compiles only because ApiRepository2 is a CardInfoRepository, which is the
     * type exposed here.
     */
    val repository: CardInfoRepository = repository
    val transactionEvents = MutableSharedFlow<Any>()
    var filteredTransactions: List<TransactionItem>? = null
}
