package unnamed

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

/** Holds the event store and the client-health metrics store the upload callbacks write to. */
interface DroppedEventHolder {
    val eventStore: EventStore
    val metricsStore: ClientHealthMetricsStore
}
