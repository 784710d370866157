/*
 * Toggles whether a station is a favorite. When the repository check returns true, the station's
 * row is deleted and REMOVED is emitted. Otherwise the station gets the current city code and an
 * active value of 0, is inserted inside a Room transaction, and ADDED is emitted. In both branches
 * the event is emitted before the view model refreshes its favorite state.
 */
package unnamed

import androidx.room.RoomDatabase
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailViewModel
import kotlinx.coroutines.CoroutineScope

class SmartStationFavoriteCollector(
    private val viewModel: SmartStationDetailViewModel,
    private val station: ActiveStationModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val model = station
        val vm = viewModel
        // The returned boolean selects the branch, with true leading to removal and false to
        // insertion.
        val updateFavoriteState = vm.stationRepository.updateFavoriteState(model)
        val eventChannel = vm.eventChannel
        val repository = vm.stationRepository

        if (updateFavoriteState) {
            val stationDao = repository.activeStationDao
            val id = model.stationId
            stationDao.deleteByStationId(id)

            eventChannel.emit(DataState(FavouriteAction.REMOVED))
            vm.updateFavoriteState(model)
        } else {
            val value = repository.preferences.getCityCode()
            model.cityNo = value

            model.setActive(0)
            val activeStationDao = repository.activeStationDao
            val db: RoomDatabase = activeStationDao.database
            // This throws when called inside a suspending Room transaction, because the blocking
            // transaction below would run on this thread.
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                activeStationDao.insertionAdapter.insert(model)
                db.setTransactionSuccessful()
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran, so an insert that
                // throws is rolled back before the exception propagates.
                db.endTransaction()
            }
            eventChannel.emit(DataState(FavouriteAction.ADDED))
            vm.updateFavoriteState(model)
        }
    }
}
