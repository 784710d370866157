/*
 * Polls remaining times for one station every five seconds and merges each successful response
 * into the view model's station data state flow. Each round waits until the station list has
 * items, then fetches. A non-empty result replaces the old data rows with fresh ones placed right
 * after the first header row; an empty result removes both data and empty rows. Errors change
 * nothing, and the loop runs until its coroutine is cancelled, for example while suspended in a
 * delay.
 */
package unnamed

import com.evsaro.baseapp.ui.common.stationdetail.SmartStationDetailViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun smartStationRemainingTimeLoop(
    viewModel: SmartStationDetailViewModel,
    stationId: Int
) {
        // Interval in milliseconds, used both while waiting for items and between fetches.
        val currentTime: Long = 5000

        while (true) {
            // remaining times are only requested once the station list has items
            while (viewModel.stationData.value?.smartStations?.isNotEmpty() != true) delay(currentTime)
            when (val result = viewModel.locationSource.fetchStationsRemainingTime(StationRemainingTimeRequest(stationId))) {
                is ErrorResult -> {}
                is Success -> {
                    if (result.data.isNotEmpty()) {
                        // update may rerun this lambda if the state changes concurrently, so the
                        // list is rebuilt from the current value on each attempt.
                        viewModel.stationData.update {current ->
                            val newList = ArrayList<RemainingTimeResult>()
                            if (current != null) newList.addAll(current.smartStations)
                            newList.removeAll { list -> list.type == BusLineType.DATA_REMAINING_TIME }
                            // Every fetched row is retagged as a data row before it is inserted.
                            result.data.map { it ->
                                it.type = BusLineType.DATA_REMAINING_TIME
                            }
                            val header = newList.firstOrNull { it.type == BusLineType.HEADER_REMAINING_TIME }
                            // New rows go right after the first header, e.g. a header at index 2
                            // puts them from index 3 on; with no header the fetched rows are not
                            // added.
                            var headerIndex = newList.indexOf(header)
                            if (headerIndex > -1) {
                                headerIndex++
                                newList.addAll(headerIndex, result.data)
                            }
                            SmartStationData(newList)
                        }
                    } else {
                        viewModel.stationData.update {current ->
                            val newList = ArrayList<RemainingTimeResult>()
                            if (current != null) newList.addAll(current.smartStations)
                            // Both data and empty rows are removed, so neither kind remains after
                            // an empty response.
                            newList.removeAll { list ->
                                list.type == BusLineType.DATA_REMAINING_TIME
                                        || list.type == BusLineType.EMPTY_REMAINING_TIME
                            }
                            val header = newList.firstOrNull { it.type == BusLineType.HEADER_REMAINING_TIME }
                            val headerIndex = newList.indexOf(header)
                            if (headerIndex > -1) {
                                newList.addAll(0, result.data)
                            }
                            SmartStationData(newList)
                        }
                    }
                }
            }
            // Waits a full interval after every fetch, whatever its outcome.
            delay(currentTime)
        }

}
