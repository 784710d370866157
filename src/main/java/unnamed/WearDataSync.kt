package unnamed

import android.content.Context
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.NodeClient

/**
 * Sends the logged-on user to the connected watch ([syncLoggedUser]). Both clients are Lazy,
 * created on first access.
 */
class WearDataSync(
    val context: Context,
    val userSession: UserPreferencesActions,
    val nodeClient: Lazy<NodeClient>,
    val dataClient: Lazy<MessageClient>
)

/** The bytes that a watch message carries: the map's values, as [DataMap.toByteArray] writes them. */
fun DataMapBuilder.build(): ByteArray = toByteArray()
