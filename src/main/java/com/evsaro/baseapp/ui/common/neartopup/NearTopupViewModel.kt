package com.evsaro.baseapp.ui.common.neartopup

import android.nfc.Tag
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.CardReader
import unnamed.LogContext
import unnamed.NearTopupClient

class NearTopupViewModel(
    repository: NearTopupClient,
    private val dispatchers: LogContext
) : BaseViewModel() {

    /**
     * Stored under the CardReader type, so only that interface is used here.
     */
    val repository: CardReader = repository

    /**
     * No replay or buffer: if nothing is collecting, an emitted tag is dropped.
     */
    val tagEvents = MutableSharedFlow<Tag>()

    /** The card read's outcome as the screen shows it (StateCollector branch 10): a DataState of a NearTopupState. */
    val topupState = MutableSharedFlow<Any?>(replay = 1)

    fun readCard(tag: Tag) {
        viewModelScope.launch(dispatchers.ioCoroutineContext) {
            tagEvents.emit(tag)
        }
    }
}
