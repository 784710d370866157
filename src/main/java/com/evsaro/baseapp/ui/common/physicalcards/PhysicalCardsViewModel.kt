/*
 * Holds the physical cards screen's state: a private LiveData, public LiveData for messages and
 * status, a StateFlow of the latest TransactionResult and a shared flow of events. The
 * constructor's parameters lack val, so none is kept as a property.
 */
package com.evsaro.baseapp.ui.common.physicalcards

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.CardUtils
import unnamed.CityCodeStore
import unnamed.ChangePhoneRepository
import unnamed.LogContext
import unnamed.TransactionResult
import unnamed.UserPreferencesActions
import unnamed.ViewModelBase
import unnamed.VisaCheckRepository

class PhysicalCardsViewModel (

    changePhoneRepository: ChangePhoneRepository,
    userPreferencesActions: UserPreferencesActions,
    logContextProvider: LogContext,
    visaRepository: VisaCheckRepository,
    appPreferences: CityCodeStore,
    applicationMenusDao: CardUtils,

) : ViewModelBase() {

    private val cardsLiveData = MutableLiveData<Any>()

    /**
     * A StateFlow always has a value: collectors get the default TransactionResult() at once, and
     * setting a value equal to the current one emits nothing.
     */
    val transactionResult = MutableStateFlow<TransactionResult>(TransactionResult())

    val messageLiveData = MutableLiveData<Any>()

    val statusLiveData = MutableLiveData<Any>()

    /**
     * Without replay, events emitted while nothing collects are lost.
     */
    val event = MutableSharedFlow<Any>()


}
