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
    private val repository: CardReader = repository

    /**
     * No replay or buffer: if nothing is collecting, an emitted tag is dropped.
     */
    val tagEvents = MutableSharedFlow<Tag>()

    fun readCard(tag: Tag) {
        viewModelScope.launch(dispatchers.ioCoroutineContext) {
            tagEvents.emit(tag)
        }
    }
}
