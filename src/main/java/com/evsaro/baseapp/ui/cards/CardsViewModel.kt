/*
 * Builds the cards-screen state once, at construction, from stored session and repository data.
 * With a stored user it publishes a CardListState carrying that user, then a CardsState telling
 * whether a virtual card and any physical cards exist. Without a user it publishes a NO_USER
 * error. All repository reads run synchronously inside init.
 */
package com.evsaro.baseapp.ui.cards

import androidx.lifecycle.MutableLiveData
import unnamed.VirtualCardRepository
import unnamed.BaseViewModel
import unnamed.BalanceRepository
import unnamed.UserSessionStore
import unnamed.ErrorResult2
import unnamed.FormSentSuccess
import unnamed.CardListState
import unnamed.CardsState
import unnamed.LoadingState2
import unnamed.ProfileRepository
import unnamed.ResultState

class CardsViewModel(
    localRepository: UserSessionStore,
    virtualCardRepository: ProfileRepository,
    physicalCardsDao: BalanceRepository,
) : BaseViewModel() {

    val cardState = MutableLiveData<ResultState>()

    init {
        getCardState(cardState, localRepository, virtualCardRepository, physicalCardsDao)
    }

    private fun getCardState(
        cardsState: MutableLiveData<ResultState>,
        localRepository: UserSessionStore,
        virtualCardRepository: ProfileRepository,
        physicalCardsDao: BalanceRepository
    ) {
        val user = localRepository.user

        if (user != null) {
            // Set synchronously, while the later CardsState goes through postValue, so on the main
            // thread observers get CardListState first and CardsState on a later loop pass.
            cardsState.value = FormSentSuccess(
                CardListState(
                    user = user
                )
            )

            // Throws ClassCastException if the injected ProfileRepository is not a
            // VirtualCardRepository.
            val virtualCard =
                (virtualCardRepository as VirtualCardRepository).virtualCard
            val physicalCards = physicalCardsDao.getPhysicalCards()

            cardsState.postValue(
                FormSentSuccess(
                    CardsState(
                        hasVirtualCard = virtualCard != null,
                        hasPhysicalCards = physicalCards.isNotEmpty()
                    )
                )
            )
        } else {
            // Writes the field directly, which is the same object passed in as cardsState from
            // init.
            cardState.value =
                ErrorResult2(LoadingState2.NO_USER)
        }
    }
}
