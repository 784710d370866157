/*
 * Holds a LiveData for token refresh results. The repository, preference actions and image
 * resolver are plain constructor parameters, not stored as properties.
 */
package com.evsaro.baseapp.ui.common.addcard

import androidx.lifecycle.MutableLiveData
import unnamed.ApiRepository2
import unnamed.BaseViewModel
import unnamed.CardImageResolver
import unnamed.UserPreferencesActions

class NewCardViewModel(
    repository: ApiRepository2,
    userPreferencesActions: UserPreferencesActions,
    imageResolver: CardImageResolver

) : BaseViewModel() {
    val refreshAccessTokenResponse = MutableLiveData<Result<Any?>>()

}
