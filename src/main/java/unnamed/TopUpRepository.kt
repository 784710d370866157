/*
 * Syncs application settings and the start popup from AppApiService into local stores.
 * syncApplicationInfo saves the remote top-up flag, replaces stored transaction types and returns
 * Success or ErrorResult3. syncPopup sets the popup flag and stores a popup only when its id is
 * new. Exceptions thrown by awaitResponse reach the caller.
 */
package unnamed

import retrofit2.awaitResponse

open class TopUpRepository(
    private val api: AppApiService,
    val dao: CardUtils,
    val preferences: CityCodeStore,
    private val cardDao: TokenPreferences,
    val popupDao: StartPopupDao
) : MainViewModelState {

    /**
     * A body with a result gives Success after saving, a body without one gives an error with its
     * message, and no body gives the HTTP status message.
     */
    suspend fun syncApplicationInfo(request: ApplicationInfoRequest): Result3 {
        val response = api.getApplicationInfo(request).awaitResponse()
        val result = response.body()?.result

        return when {
            result != null -> {
                preferences.saveRemoteTopUp(result.remoteTopUp)

                // A null or empty list keeps the stored types, because deleteAll runs only when
                // replacements exist.
                if (!result.transactionTypes.isNullOrEmpty()) {
                    // Clearing first turns the add below into a full replacement rather than a
                    // merge with old types.
                    dao.deleteAll()

                    // this package leaves out the LOAD_BALANCE ("tSanalKart") entries
                    val list = if (request.packageName == "com.evsaro.akillibilet") {
                        result.transactionTypes?.filter { it.tranCd != "tSanalKart" }
                    } else result.transactionTypes
                    dao.add(list.orEmpty())
                }
                Success(result)
            }

            // Reached when the body parsed but result is null; a null body fails this check.
            response.body() is ApiResponse -> {
                ErrorResult3(Throwable((response.body() as ApiResponse).message))
            }

            else -> ErrorResult3(Throwable(response.message()))
        }
    }

    /**
     * Any reply without a result, error responses included, marks the popup inactive without
     * deleting stored popups.
     */
    suspend fun syncPopup(request: ApplicationPopUpRequest) {
        val response = api.getApplicationPopup(request).awaitResponse()
        val result = response.body()?.result

        when {
            result != null -> {
                preferences.popupActive(true)
                val dbItem = popupDao.getAll().firstOrNull()
                // Only the first stored popup is compared: stored id 5 with reply id 5 adds
                // nothing, while reply id 6 adds a row.
                if (dbItem == null || result.popupId != dbItem.popupId) {
                    result.showAgain = true
                    popupDao.add(result)
                }
            }
            else -> {
                preferences.popupActive(false)
            }
        }
    }

    fun getLanguage(): String = preferences.getLanguage()

}
