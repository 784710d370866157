package com.evsaro.baseapp.ui.virtual.cardoptions

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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
    private val paymentEvents: ApiRepository2,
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
}
