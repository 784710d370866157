package com.evsaro.baseapp.ui.virtual.cardoptions

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AddCardResultType
import unnamed.CheckCardSubsRequest
import unnamed.CheckVisaRequest
import unnamed.CheckVisaResult
import unnamed.Success
import unnamed.errorMessage
import unnamed.ApiRepository2
import unnamed.AuthRepository
import unnamed.CardImageResolver
import unnamed.BaseViewModel
import unnamed.CardDataSource
import unnamed.VisaCheckRepository

@HiltViewModel
class CardOptionsViewModel @Inject constructor(
    private val cardRepository: CardDataSource,
    private val userRepository: AuthRepository,
    private val visaRepository: VisaCheckRepository,
    val paymentEvents: ApiRepository2,
    private val environment: CardImageResolver,

) : BaseViewModel() {

    /**
     * The activity sets these only when the card has both mifareId and cardName. Otherwise they
     * stay empty.
     */
    var cardNumber: String = ""
    var cardTitle: String = ""

    val selectedCard = MutableStateFlow<UserCardListModel?>(null)

    /**
     * Neither flow has replay or buffer. An emit with no active collector is dropped, and one with
     * collectors suspends until they receive it.
     */
    val uiEvents = MutableSharedFlow<CardOptionsEvent>()

    val navigationEvents = MutableSharedFlow<CardOptionsEvent>()

    /** Loading of the repayment card switch, as a LoadingState flag. */
    val repaymentCardActive = MutableSharedFlow<Any?>()

    /** Checks the card's visa offer (Visa/CheckVisaByCardNo): its details to choose, or the error. */
    fun checkVisa() {
        viewModelScope.launch(environment.ioCoroutineContext) {
            val result = visaRepository.checkVisaAwait(CheckVisaRequest(cardNumber))
            val visa = (result as? Success<*>)?.data as? CheckVisaResult
            uiEvents.emit(if (visa != null && visa.isVisa) CardOptionsEvent.SelectVisaDetails(visa.visaDetails) else CardOptionsEvent.ErrorOccurred(result.errorMessage))
        }
    }

    /** The card's subscription offer (Subscribe/CheckSubscribeByCardNo), or the refusal. */
    suspend fun checkSubscription(card: UserCardListModel) = paymentEvents.checkCardSubscription(CheckCardSubsRequest(card.mifareId.orEmpty()))

    /**
     * Renames the card to [alias] or, with an empty alias, takes it off the user's cards: both go
     * through AddUserCard, whose status (UPDATED, REMOVED) says which was done.
     */
    fun updateCard(alias: String) {
        viewModelScope.launch(environment.ioCoroutineContext) {
            val result = cardRepository.addNewCard(cardNumber, alias, false)
            val message = (result as? Success<*>)?.message.orEmpty()
            uiEvents.emit(
                when ((result as? Success<*>)?.data) {
                    AddCardResultType.UPDATED -> CardOptionsEvent.CardRenamed(alias, message)
                    AddCardResultType.REMOVED -> CardOptionsEvent.CardRemoved(message)
                    else -> CardOptionsEvent.ErrorOccurred(result.errorMessage.ifEmpty { message })
                }
            )
        }
    }
}
