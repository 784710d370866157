/*
 * Loads the user's cards from CardDataSource on the IO context into a state flow that
 * CardListActivity renders. The load runs when the view model is created and on each later
 * getCards call.
 */
package com.evsaro.baseapp.ui.virtual.cardlist

import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.CardImageResolver
import unnamed.BaseViewModel
import unnamed.CardDataSource
import unnamed.UserSessionStore

@HiltViewModel
class CardListViewModel @Inject constructor(

    private val repository: UserSessionStore,
    private val cardDataSource: CardDataSource,
    private val environment: CardImageResolver,

) : BaseViewModel(){

    /**
     * These are messages for attention dialogs; the flow has no replay, so a message emitted while
     * nobody collects is lost.
     */
    val cardEvents = MutableSharedFlow<String>()

    val cardState = MutableStateFlow<List<UserCardListModel>>(emptyList())

    init { getCards() }

    fun getCards() {
        viewModelScope.launch(environment.ioCoroutineContext) {

            val cards = cardDataSource.getCards()
            // An empty result leaves the previous list in place, so a load that returns nothing
            // never clears the cards already shown.
            if (cards.isNotEmpty()) {
                cardState.value = cards
            }
        }
    }

    }
