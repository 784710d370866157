package unnamed

import com.evsaro.baseapp.watch.WatchDataService
import kotlinx.coroutines.CoroutineScope

/** WatchCitySyncJob's answer: [request] sent to the node that asked by [event], on its path. */
fun CitySyncBlock(service: WatchDataService, request: DataMapBuilder, event: WearRequest): suspend CoroutineScope.() -> Unit = {
    service.watchData.sendMessage(event.sourceNodeId, event.path, request.toByteArray())
}
