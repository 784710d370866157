/*
 * On construction, launches a coroutine in viewModelScope that fetches the user's virtual card and
 * publishes the result to virtualCardState. An error result is dropped, so the LiveData stays
 * without a value.
 */
package com.evsaro.baseapp.ui.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.ProfileRepository
import unnamed.VirtualCardRepository
import unnamed.ApiResult
import unnamed.CheckUserVirtualCardResult

class UserNotHaveVirtualCardViewModel(
    private val virtualCardRepository: ProfileRepository,
) : BaseViewModel() {
    val virtualCardState = MutableLiveData<CheckUserVirtualCardResult>()

    init {
        viewModelScope.launch {
            loadCard()
        }
    }

    private suspend fun loadCard() {
        // Throws ClassCastException inside the coroutine if the repository is not a
        // VirtualCardRepository.
        val result = (virtualCardRepository as VirtualCardRepository).fetchCard()

        when (result) {
            is ApiResult.Error -> return
            is ApiResult.Success -> {
                // Assigning value is allowed here because viewModelScope runs on the main
                // dispatcher.
                virtualCardState.value = result.data
            }
        }
    }
}
