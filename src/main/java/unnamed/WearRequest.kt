package unnamed

import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageEvent

/** A message from the paired watch, as the wear service's jobs name it: the answer goes back to its node and path. */
typealias WearRequest = MessageEvent
typealias WearResponseCallback = MessageEvent

/** The data map a wear service job builds its answer in. */
typealias DataMapBuilder = DataMap

/** A text value; DataMap takes no null text, so a missing one goes as an empty string. */
fun DataMapBuilder.put(key: String, value: String?) = putString(key, value.orEmpty())

/** The wear service's repositories under the names its fields give them. */
typealias ApiRepositoryContract = CardInfoRepository
typealias TokenProvider = SelectableDataSource
typealias RouteAndStationsRepositoryImpl = TransitDataRepository
typealias AppSettings = ApplicationPreferencesActions
