/*
 * Loads the virtual card types on sale once, when the view model is created, and sells a chosen
 * card, reporting through flows that SellVirtualCardActivity collects. Both requests run on the IO
 * context inside viewModelScope, so they end when the view model is cleared. A successful sale
 * emits OpenPaymentInfo on events, and a failed request sets error to a new SomeThingWentWrong.
 */
package com.evsaro.baseapp.ui.virtual.sell

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.BaseViewModel
import unnamed.MathUtils
import unnamed.PassRepository
import unnamed.VirtualCardItem

class SellVirtualCardViewModel (
    val virtualCardRepository: PassRepository,
    private val dispatchers: AppDispatchers
) : BaseViewModel() {

    /**
     * Has no replay or buffer: emit suspends until the current collectors take the event, and an
     * event sent with no collector is lost.
     */
    val events = MutableSharedFlow<SellVirtualCardEvent>()

    /**
     * The activity reads this to resubmit a sale after user definition or photo capture; nothing
     * in this class sets it.
     */
    val pendingParam = MutableStateFlow<VirtualCardItem?>(null)
    val error = MutableStateFlow<Throwable?>(null)

    /** The card types on sale, as the list shows them. */
    val virtualCards = MutableStateFlow<List<VirtualCardItem>>(emptyList())

    /**
     * The card load's signals (loadSellVirtualCards): true and false around the request, and
     * [SellErrorEvent] when it fails. No replay or buffer: with no collector they are dropped.
     */
    val eventChannel = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch(dispatchers.ioCoroutineContext) {
            // A null response ends the load with no state change; on success the list is stored
            // through the repository before it is published, and a null body or result leaves the
            // list empty.
            virtualCardRepository.allVirtualCardsQuery()?.let { result ->
                if (result.isSuccessful) {
                    result.body()?.result?.let {
                        virtualCardRepository.insertVirtualCards(it)
                        virtualCards.value = it
                    }
                } else {
                    result.errorBody()?.string()?.let {
                        Log.e(this.javaClass.simpleName, it)
                    }
                    error.value = SomeThingWentWrong()
                }
            }
        }
    }

    fun submitSale(param: VirtualCardItem) {
        viewModelScope.launch(dispatchers.ioCoroutineContext) {
            error.value = null
            virtualCardRepository.sellVirtualCard(param)?.let { result ->
                if (result.isSuccessful) {
                    result.body()?.let { res ->
                        if (res.statusCode == 200)
                            events.emit(
                                SellVirtualCardEvent.OpenPaymentInfo(
                                    orderAmount = MathUtils.toInt(param.amount ?: 0.0),
                                    virtualCardId = param.cardType ?: 0
                                )
                            )
                    }
                } else {
                    error.value = SomeThingWentWrong()
                }
            }
        }
    }
}
