package start

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.watch.WatchDataService
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the paired watch (Wear OS), the host of the app's wear service, and for the
 * Wearable Data Layer that carries their messages (Google Play services, which can't run here).
 * The watch sends the service a message as the Data Layer delivers one (onMessageReceived) and
 * reads the answer that the service sends back through Wearable's MessageClient, which
 * [ShadowWearable] hands the app (every test has it: src/test/resources/robolectric.properties).
 */
class WatchHost(private val service: WatchDataService) {

    /** An answer the phone sent: to [nodeId] on [path]. */
    class Answer(val nodeId: String, val path: String, val data: ByteArray?)

    /** The message client that the app's wear code gets: what it sends comes to the watch. */
    class PhoneClient(context: Context) : MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun sendMessage(nodeId: String, path: String, data: ByteArray?): Task<Int> {
            answers.add(Answer(nodeId, path, data))
            return Tasks.forResult(answers.size)
        }

        override fun sendRequest(nodeId: String, path: String, data: ByteArray?): Task<ByteArray> = unused()
        override fun addListener(listener: OnMessageReceivedListener): Task<Void> = unused()
        override fun addListener(listener: OnMessageReceivedListener, uri: Uri, filterType: Int): Task<Void> = unused()
        override fun removeListener(listener: OnMessageReceivedListener): Task<Boolean> = unused()
        override fun addRpcService(service: RpcService, path: String): Task<Void> = unused()
        override fun addRpcService(service: RpcService, path: String, pathFilterType: String): Task<Void> = unused()
        override fun removeRpcService(service: RpcService): Task<Boolean> = unused()

        private fun unused(): Nothing = throw UnsupportedOperationException("the app's wear code does not call this")
    }

    /**
     * Sends [path] with [key] (and its [value]) as the watch does and waits for the answer on the
     * same path: its data map, or null when none came within [seconds].
     */
    fun ask(path: String, key: String, value: String = "", seconds: Long = 5): DataMap? {
        answers.clear()
        val data = DataMap().apply { putString(key, value) }.toByteArray()
        service.onMessageReceived(object : MessageEvent {
            override fun getData() = data
            override fun getPath() = path
            override fun getRequestId() = 1
            override fun getSourceNodeId() = NODE
        })
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // The service answers some messages from the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            val answer = answers.poll(20, TimeUnit.MILLISECONDS) ?: continue
            check(answer.nodeId == NODE && answer.path == path) { "answered ${answer.path} to ${answer.nodeId}" }
            return DataMap.fromByteArray(answer.data ?: ByteArray(0))
        }
        return null
    }

    companion object {
        const val NODE = "watch-node-1"
        private val answers = LinkedBlockingQueue<Answer>()

        /** The wear service as the Data Layer starts it for a message (its Hilt base injects it). */
        fun start(): WatchHost = WatchHost(Robolectric.buildService(WatchDataService::class.java).create().get())
    }
}

/** Wearable's clients under Robolectric: the message client is the watch's [WatchHost.PhoneClient]. */
@Implements(Wearable::class)
class ShadowWearable {
    companion object {
        @JvmStatic
        @Implementation
        fun getMessageClient(context: Context): MessageClient =
            WatchHost.PhoneClient(ApplicationProvider.getApplicationContext<Application>())
    }
}
