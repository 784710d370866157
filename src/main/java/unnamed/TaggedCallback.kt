/*
 * One adapter class implements many callback interfaces; the integer kind picks which behaviour
 * runs and what type target is cast to. Most methods branch on kind and send every unmatched value
 * to an else branch with its own cast, so a kind paired with the wrong target fails with
 * ClassCastException. The behaviours cover screen callbacks (permission and photo results, report
 * menu items, money selection, date picker results), a gzip JSON upload over HTTP, SQLite
 * aggregation and store transactions, failure handlers, and unpacking a registration result
 * bundle. The instance holds no state beyond target and kind.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardActivity
import com.evsaro.baseapp.ui.virtual.balancenotifier.BalanceNotifierActivity
import com.evsaro.baseapp.ui.virtual.cardlist.CardListActivity
import com.evsaro.baseapp.ui.virtual.photo.CaptureUserPhotoActivity
import com.evsaro.baseapp.ui.virtual.verification.UpdateVerificationActivity
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.bumptech.glide.Glide
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// One listener class for many callbacks; [kind] selects which callback body runs on [target].
class TaggedCallback(
    val target: Any,
    val kind: Int
) : ActivityResultHandler, TaskSuccessContinuation, Toolbar.OnMenuItemClickListener, RetryFunction,
    TaskContinuation, FailureListener, MoneySelectionListener, CursorFunction, StoreCriticalSection,
    EventTransformer, Deferred.DeferredHandler<Any>, FragmentResultHandler, TransactionBody, ResultCallback,
    EventListener.Factory {

    /**
     * Kind 0 handles the share permission for a QR ticket dialog; every other kind handles the
     * photo capture result.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as QrTicketDialogFragment
                // Kind 0 needs a non-null Boolean, whereas the photo branch below uses a nullable
                // cast and treats null as not captured.
                val granted = o as Boolean
                if (granted) {
                    // When permission is granted, the ticket is shared. When it is denied, an
                    // alert is shown only if the host activity is a BaseActivity; otherwise
                    // nothing happens.
                    fragment.shareTicket(fragment.viewModel.getTicket())
                } else if (fragment.activity is BaseActivity) {
                    (fragment.activity as BaseActivity).showAlertDialog(
                        fragment.getString(R.string.attention),
                        fragment.getString(R.string.qr_ticket_share_permission)
                    )
                }
            }
            else -> {
                val activity = target as CaptureUserPhotoActivity
                // Only true updates the screen; false or null leaves the avatar and buttons as
                // they were.
                if (o as Boolean? == true) {

                    Glide
                        .with(activity)
                        .load(activity.avatarImageUri)
                        .circleCrop()
                        .into(activity.binding.avatarImage)

                    // remove the tint so the image within the avatar shows up:
                    activity.binding.avatarImage.imageTintList = null

                    // After a successful capture, the approve button is shown and the capture
                    // button is relabelled for a retake.
                    val approveButton: MaterialButton = activity.binding.approve
                    ViewUtils.show(approveButton)
                    activity.binding.takePhotoButton.text = activity.getString(R.string.take_photo_again)
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Both branches open the report sheet for report_button, differing only in screen code.
        // Both return false, so the click is never reported as consumed.
        return when (kind) {
            3 -> {
                val activity = target as AddPhysicalCardActivity
                if (item.itemId == R.id.report_button) {
                    ReportBottomSheet().showReport(activity.supportFragmentManager, ScreenCode.ADD_PHYSICAL_CARD)
                }
                false
            }
            else -> {
                val activity = target as CardListActivity
                if (item.itemId == R.id.report_button) {
                    ReportBottomSheet().showReport(activity.supportFragmentManager, ScreenCode.USER_CARD_LIST)
                }
                false
            }
        }
    }

    override fun onMoneySelected(money: String) {
        val activity = target as BalanceNotifierActivity
        // Hide the keyboard
        val editText: View? = activity.binding.moneyInputLayout.editText
        // If the input layout has no edit text, keyboard hiding is skipped but the selection is
        // still stored.
        if (editText != null) {
            editText.clearFocus()
            val windowToken = editText.windowToken
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
        activity.selectedMoney = money
    }

    override fun onResultReceived(
        bundle: Bundle,
        requestKey: String
    ) {
        val activity = target as UpdateVerificationActivity

        // Only the date picker request key is handled; other keys are ignored, and a missing date
        // string leaves the field unchanged.
        when (requestKey) {
            "result_date_picker_date" -> {
                val date = bundle.getString("bundle_date_picker_date")
                if (date != null) {
                    activity.binding.oldCardEditText.setText(date)
                }
            }
        }
    }

    override fun apply(o: Any?): Any? {
        // Kind 11 performs an HTTP upload, kind 18 groups cursor rows into target, and every other
        // kind hands a session event to EventGDTLogger.
        return when (kind) {
            11 -> {
                val backend = target as CctHttpBackend
                val requestData = o as BackendHttpRequest
                val url = requestData.url

                val tag6 = ViewUtils.logTag("CctTransportBackend")
                if (Log.isLoggable(tag6, 4))
                    Log.i(tag6, String.format("Making request to: %s", url))

                // The request uses a 30 second connect timeout, the backend's read timeout and a
                // POST with output enabled. Redirects are not followed, so a redirect comes back
                // as a response carrying its Location.
                val connection = requestData.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                // The headers declare a gzip-compressed JSON body; the API key header is added
                // only when one is present.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = requestData.apiKey
                if (apiKey != null)
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)

                // insert request body
                try {
                    // The body is encoded through a gzip stream inside nested use blocks; closing
                    // them finishes the gzip data before the response code is read.
                    connection.outputStream.use { os ->
                        GZIPOutputStream(os).use { gzipStream ->
                            backend.dataEncoder.encode(
                                requestData.requestBody,
                                BufferedWriter(OutputStreamWriter(gzipStream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    // Failures map to synthetic codes without reading a response: connection
                    // failures give 500, and encoding or other IO failures give 400. The two
                    // connection catches come before IOException because both types extend it and
                    // would otherwise fall into the 400 case.
                    ViewUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendHttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    ViewUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendHttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    ViewUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendHttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    ViewUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendHttpResponse(400, null, 0L)
                }

                // Reading the response code completes the exchange with the server.
                val responseCode = connection.responseCode

                val tag5 = ViewUtils.logTag("CctTransportBackend")
                if (Log.isLoggable(tag5, 4))
                    Log.i(tag5, String.format("Status Code: %d", responseCode))

                ViewUtils.logDebug(
                    "CctTransportBackend",
                    "Content-Type: %s",
                    connection.getHeaderField("Content-Type")
                )
                ViewUtils.logDebug(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    connection.getHeaderField("Content-Encoding")
                )

                when {
                    // Codes 301, 302 and 307 return the Location header as a URL with a wait of 0;
                    // any other non-200 code returns only the code.
                    responseCode == 302 || responseCode == 301 || responseCode == 307 -> {
                        val redirUrl = connection.getHeaderField("Location")
                        BackendHttpResponse(responseCode, URL(redirUrl), 0L)
                    }
                    responseCode != 200 -> {
                        BackendHttpResponse(responseCode, null, 0L)
                    }
                    else -> {
                        connection.inputStream.use { inputStream ->
                            val responseStream: InputStream
                            // The response is decompressed only when the server declares gzip
                            // content encoding.
                            if ("gzip" == connection.getHeaderField("Content-Encoding"))
                                responseStream = GZIPInputStream(inputStream)
                            else
                                responseStream = inputStream

                            responseStream.use { stream ->
                                val reader = BufferedReader(InputStreamReader(stream))
                                val response = BackendLogResponse.fromJson(reader)
                                // Only a 200 response carries nextRequestWaitMillis, which is
                                // parsed from the JSON body.
                                BackendHttpResponse(responseCode, null, response.nextRequestWaitMillis)
                            }
                        }
                    }
                }
            }
            18 -> {
                // Rows are grouped by the id in column 0, and columns 1 and 2 form each entry. For
                // example, rows (5,a,b), (5,c,d) and (7,e,f) leave set 5 with two entries and set
                // 7 with one; the result is in the map, and the method returns null.
                val map = target as MutableMap<Long, MutableSet<EventMetadata>>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var metadata = map[id]
                    if (metadata == null) {
                        metadata = HashSet()
                        map[id] = metadata
                    }
                    metadata.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
            else -> EventGDTLogger.a(target as EventGDTLogger, o as SessionEvent)
        }
    }

    override fun create(call: Call): EventListener {
        return Util.b(target as EventListener, call)
    }

    /**
     * Kind 9 completes the deferred with null, so an awaiting caller gets null instead of the
     * exception. Other kinds clear observersInitialized and log the message.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            9 -> {
                val completable = target as CompletableDeferred<Any?>
                Log.e("LocationProvider", "getLastLocation: ", e)
                completable.complete(null)
            }
            else -> {
                val provider = target as WatchDataProvider
                provider.observersInitialized = false
                Logger.logInfo(provider, "WatchDataProvider", "initDataObservers error: " + e.message)
            }
        }
    }

    override fun execute(): Any? {
        // Kind 12 runs a StoreTransaction, kind 13 builds a report of dropped events, kind 14 runs
        // cleanup and returns its Int, and other kinds schedule an upload per event context.
        return when (kind) {
            12 -> {
                val store = (target as UploadCoordinator).eventStore as LocalEventStore
                store.inTransaction(StoreTransaction(store, 0))
                null
            }
            13 -> {
                val store = target as LocalEventStore
                val supplier = IndexedSupplier(21)
                val dataMap = HashMap<Any?, Any?>()

                val db: SQLiteDatabase = store.getDatabase()
                // setTransactionSuccessful runs only after the query and report are built;
                // endTransaction in finally always runs, so an exception leaves the transaction
                // unmarked.
                db.beginTransaction()

                try {
                    val report = LocalEventStore.withCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorRowHandler(store, dataMap, supplier, 3)
                    ) as ClientMetricsReport

                    db.setTransactionSuccessful()
                    report
                } finally {
                    db.endTransaction()
                }
            }
            14 -> {
                val store = target as LocalEventStore
                // The cutoff is the current time minus the cleanup age; for example, a time of
                // 1000000 and an age of 600000 give 400000, which is passed to
                // ExpiredEventsCleanup.
                val cutoff = (store.clock as WallClock).getTime() - store.config.eventCleanUpAge
                store.inTransaction(ExpiredEventsCleanup(store, cutoff)) as Int
            }
            else -> {
                val initializer = target as UploadWorkInitializer
                val store = initializer.eventStore as LocalEventStore
                // Each context returned by the store query is scheduled separately with the same
                // arguments 1 and false.
                for (context in store.inTransaction(IndexedStoreQuery(8)) as Iterable<EventContext>) {
                    (initializer.workScheduler as UploadWorkScheduler).schedule(context, 1, false)
                }
                null
            }
        }
    }

    override fun handle(provider: Provider<Any>) {
        // Kind 21 treats target as the native component proxy; every other kind treats it as a
        // remote config listener.
        when (kind) {
            21 -> CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun then(o: Any?): BackgroundTask<*> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer)
    }

    @Throws(IOException::class)
    override fun then(task: BackgroundTask<*>): Any? {
        // Kinds 23 and 24 delegate with different target types, kind 25 unpacks a registration
        // bundle, and every other kind delegates to FirebaseRemoteConfig.
        return when (kind) {
            23 -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            24 -> Utils.c(target as CountDownLatch, task)
            25 -> {
                val completedTask = task as BackgroundTaskImpl<*>
                // The result is read under the task lock. The task must already be complete;
                // cancellation, then an IOException, then any other exception are checked in that
                // order, so an IOException is rethrown as is while others are wrapped in
                // RuntimeExecutionException.
                val taskResult = synchronized(completedTask.lock) {
                    ViewUtils.checkState("Task is not yet complete", completedTask.isComplete)
                    if (completedTask.isCanceled)
                        throw CancellationException("Task is already canceled.")
                    if (IOException::class.java.isInstance(completedTask.exception))
                        throw IOException::class.java.cast(completedTask.exception)
                    val exception = completedTask.exception
                    if (exception != null)
                        throw RuntimeExecutionException(exception)
                    completedTask.result
                }

                // A null bundle is reported as SERVICE_NOT_AVAILABLE.
                val intentExtras = taskResult as Bundle?
                if (intentExtras == null)
                    throw IOException("SERVICE_NOT_AVAILABLE")
                var registrationId: String? = intentExtras.getString("registration_id")
                // If registration_id is missing, the unregistered value is returned instead. If
                // that is also missing, the error decides the outcome: RST becomes
                // INSTANCE_ID_RESET, any other error text becomes the message, and no error is
                // logged and reported as SERVICE_NOT_AVAILABLE.
                if (registrationId == null) {
                    registrationId = intentExtras.getString("unregistered")
                    if (registrationId == null) {
                        val error = intentExtras.getString("error")
                        when {
                            "RST" == error -> throw IOException("INSTANCE_ID_RESET")
                            error != null -> throw IOException(error)
                            else -> {
                                // The new Throwable makes the log entry include a stack trace of
                                // this point.
                                Log.w("FirebaseMessaging", "Unexpected response: " + intentExtras, Throwable())
                                throw IOException("SERVICE_NOT_AVAILABLE")
                            }
                        }
                    }
                }
                registrationId
            }
            else -> FirebaseRemoteConfig.h(target as BackgroundTask<*>, task)
        }
    }
}
