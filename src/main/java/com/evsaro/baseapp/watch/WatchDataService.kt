/*
 * Relays messages between the app and a paired Wear OS node. Each incoming MessageEvent goes to a
 * DispatchTask built with case 4 and this service. syncUserCards and sendRemainingTimes serialize
 * a DataMap and send it back to the node that sent the event, on the event's own path. Those sends
 * go through one MessageClient created on first use. The injected fields are lateinit and must be
 * set before any code reads them.
 */
package com.evsaro.baseapp.watch

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import javax.inject.Inject
import unnamed.ApiRepositoryContract
import unnamed.AppPreferences2
import unnamed.BaseService
import unnamed.DispatchTask
import unnamed.LogContext
import unnamed.LoggingExceptionHandler
import unnamed.LoggingExceptionHandler3
import unnamed.PassViewModelBase
import unnamed.TokenProvider
import unnamed.UserPreferencesActions

class WatchDataService : BaseService() {
    companion object {

        const val DEFAULT_STATE = 0
    }

    @Inject
    lateinit var virtualCardController: PassViewModelBase

    @Inject
    lateinit var userPreferencesActions: UserPreferencesActions

    @Inject
    lateinit var applicationPreferencesActions: AppPreferences2

    @Inject
    lateinit var cardsRepository: ApiRepositoryContract

    @Inject
    lateinit var routeAndStationsRepository: TokenProvider

    @Inject
    lateinit var dispatchersWrapper: LogContext

    /**
     * Lazy, so Wearable.getMessageClient runs on first access rather than at construction, when
     * the service's base context is not yet attached.
     */
    private val dataLazy = lazy { Wearable.getMessageClient(this@WatchDataService) }
    /**
     * Every access returns the single client held by dataLazy.
     */
    val watchData: MessageClient get() = dataLazy.value
    @JvmField val exceptionHandler = LoggingExceptionHandler()

    /** A message from the paired watch: DispatchTask's case 4 answers it on the path it came by. */
    override fun onMessageReceived(messageEvent: MessageEvent) {
        DispatchTask(4, this, messageEvent).run()
    }

    /** Sends [dataMap] to the node that sent [event], on its path. */
    fun syncUserCards(dataMap: DataMap, event: MessageEvent) {
        // Using sourceNodeId and path routes the reply to the requester; the payload is
        // DataMap.toByteArray, which the receiver reads back with DataMap.fromByteArray.
        watchData.sendMessage(event.sourceNodeId, event.path, dataMap.toByteArray())
    }

    /** Sends [dataMap] to the node that sent [event], on its path. */
    fun sendRemainingTimes(dataMap: DataMap, event: MessageEvent) {
        // Same send as syncUserCards, differing only in name.
        watchData.sendMessage(event.sourceNodeId, event.path, dataMap.toByteArray())
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
