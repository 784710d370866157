package start

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's Firebase Cloud Messaging registration under Robolectric: the served
 * FirebaseMessaging gets its token from Google Play services and Firebase's servers, which this
 * machine has neither of. The start command and every test install it
 * (the tests through src/test/resources/robolectric.properties); it hands out one registration token per run.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    companion object {
        val TOKEN = "robolectric-" + UUID.randomUUID()
    }
}
