/*
 * Sends the ApiError's message, or an empty string, as MainEvent.Error to the event channel.
 */
package unnamed

import com.evsaro.baseapp.ui.virtual.main.MainViewModel

class MainViewModelErrorEmitter(private val model: MainViewModel, private val failure: ApiResult<*>) {
    suspend fun run() {
        model.eventChannel.runSuspendingWithValue(MainEvent.Error((failure as ApiError).error.message.orEmpty()))
    }
}
