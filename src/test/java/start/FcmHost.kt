package start

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric

/**
 * Stand-in for Firebase Cloud Messaging's delivery of a push under Robolectric (FCM's servers and
 * Google Play services are not here): as FCM does, it builds the RemoteMessage from the push's
 * extras (a notification's title and body under gcm.n.*, the data as plain keys) and hands it to
 * the service that the app's manifest declares for com.google.firebase.MESSAGING_EVENT.
 */
object FcmHost {

    fun push(title: String?, body: String?, data: Map<String, String> = emptyMap()) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val extras = Bundle()
        if (title != null || body != null) {
            extras.putString("gcm.n.e", "1")
            extras.putString("gcm.n.title", title)
            extras.putString("gcm.n.body", body)
        }
        data.forEach { (key, value) -> extras.putString(key, value) }
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service) as Class<FirebaseMessagingService>).create().get()
            .onMessageReceived(RemoteMessage(extras))
    }
}
