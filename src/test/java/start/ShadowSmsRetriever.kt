package start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for Google Play services' SMS retriever under Robolectric (SMS User Consent API): the
 * served client asks Play services, which this machine lacks, to listen for the next SMS. Here
 * listening starts at once, and [receiveSms] brings an SMS as Play services would: the
 * SMS_RETRIEVED broadcast with the consent intent to the receivers that listen for it, then the
 * consent screen's answer (the user allows it) with the message to whoever started that screen.
 * Every test has it (src/test/resources/robolectric.properties).
 */
@Implements(SmsRetriever::class)
class ShadowSmsRetriever {

    companion object {
        @JvmStatic
        @Implementation
        fun getClient(context: Context): SmsRetrieverClient = object : SmsRetrieverClient(context) {
            override fun startSmsRetriever(): Task<Void> = Tasks.forResult(null)
            override fun startSmsUserConsent(senderPhoneNumber: String?): Task<Void> = Tasks.forResult(null)
        }
    }
}

/** The SMS [message] arrives while [activity] shows a screen that listens for it, and the user lets the app read it. */
fun receiveSms(activity: Activity, message: String) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
    val retrieved = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
        .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
    val listening = runUntil {
        shadowOf(app).registeredReceivers.filter { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) }.takeIf { it.isNotEmpty() }
    }
    listening.forEach { it.broadcastReceiver.onReceive(app, retrieved) }
    val started = runUntil { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == consent.action } }
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
}
