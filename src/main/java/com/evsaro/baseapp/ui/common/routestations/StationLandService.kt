/*
 * Tracks the device's location in a foreground service and warns as it nears a chosen station.
 * onStartCommand reads the target station from its intent and the alarm distance from remote
 * config. It then posts the foreground notification and asks the fused provider for high-accuracy
 * fixes. The callback built in init drops fixes that moved 5 m or less and shows the metres left
 * in a second notification. Once the fix is within the alarm distance, the callback stops updates
 * and the service. Stopping runs onDestroy, which removes updates and broadcasts the target
 * station locally under STOP_SERVICE_ACTION. The notification's action button sends CANCEL_ACTION
 * back to the service, which stops it.
 */
package com.evsaro.baseapp.ui.common.routestations

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.IntentCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.BaseApplication as Application
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.util.ArrayList
import kotlin.math.abs

/**
 * Foreground notification ID. The distance notice posted by showNotification uses 1, so the two
 * notifications never replace each other.
 */
private const val NOTIFICATION_ID = 100029
private const val FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID = "StationLandForegroundServiceChannel"
/**
 * Remote config key for the alarm distance in metres, read in onStartCommand.
 */
private const val REMOTE_CONFIG_WORKER_REMINDER_ALARM_TRIGGER_DISTANCE_KEY = "alarm_trigger_distance"
/**
 * Intent extra that holds the target station; the same key carries it in the STOP_SERVICE_ACTION
 * broadcast.
 */
private const val WORKER_REMINDER_STATION_ITEM_INPUT_EXTRA = "com.evsaro.baseapp.ui.common.routestations_input_extra"
private const val WORKER_REMINDER_STATION_ALL_STATIONS_EXTRA = "com.evsaro.baseapp.ui.common.routestations_all_stations"
/**
 * Action of the notification's stop button; onStartCommand stops the service when an intent
 * carries it.
 */
private const val CANCEL_ACTION = "com.evsaro.baseapp.ui.common.routestations.cancel_action"
/**
 * Local broadcast action carrying the target station, sent from onStartCommand and from onDestroy.
 */
private const val STOP_SERVICE_ACTION = "com.evsaro.baseapp.ui.common.routestations.stop_service"
// Not kept by the build (inlined constants): a fix within 5 m of the last accepted one is
// ignored, and location is asked for every 5 s.
private const val CALLBACK_TRIGGER_DISTANCE = 5f
private const val LOCATION_REQUEST_INTERVAL = 5_000L

/** The value rounded half up to [places] decimal places, for the log. */
private fun Double.roundToDecimalPlaces(places: Int): Double =
    java.math.BigDecimal(this).setScale(places, java.math.RoundingMode.HALF_UP).toDouble()

class StationLandService : Service() {
    // Lazy because a service's context is attached only after construction; these are first read
    // from onStartCommand or from a location callback.
    private val locationClient = lazy { LocationServices.getFusedLocationProviderClient(this) }
    @JvmField internal val notificationManager = lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }
    // Reused for each distance check. Its coordinates are set from the target station in
    // onStartCommand and again on every accepted fix.
    private val stationLocation = Location("stationLocation")
    @JvmField internal val nearStationLocation = Location("nearStationLocation")
    private val locationCallback: LocationCallback
    private val localBroadcastManager = lazy { LocalBroadcastManager.getInstance(this@StationLandService) }
    @JvmField internal var targetStation: RouteStationUiModel? = null
    @JvmField internal var allStations: ArrayList<RouteStationUiModel>? = null
    @JvmField internal var nearStation: RouteStationUiModel? = null
    // The last fix the callback accepted. The 5 m filter measures each new fix against it, not
    // against the previous raw fix.
    @JvmField internal var lastLocation: Location? = null
    // Alarm distance in metres. onStartCommand overwrites this starting value with the remote
    // config value, or with 10.
    @JvmField internal var alarmTriggerDistance = 15L

    init {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation
                // The first fix only sets the baseline; no distance or notification is shown for
                // it.
                if (lastLocation == null) {
                    lastLocation = location
                    Logger.logInfo(this@StationLandService, "StationLandService", "onLocationResult firstTime")
                    return
                }
                if (location != null) {
                    val distance = location.distanceTo(lastLocation ?: return)
                    // Small moves are ignored without moving the baseline, so drift adds up: of
                    // fixes 3 m and then 6 m from the baseline, the first is skipped and the
                    // second accepted.
                    if (abs(distance) <= CALLBACK_TRIGGER_DISTANCE) {
                        Logger.logInfo(this@StationLandService, "StationLandService", "onLocationResult hys -> $distance")
                        return
                    }
                    lastLocation = location
                    // Without a target, the fix still becomes the baseline but nothing is shown.
                    val target = targetStation ?: return
                    stationLocation.latitude = target.latitude
                    stationLocation.longitude = target.longitude
                    // distanceTo gives the distance in metres between the fix and the station.
                    val distanceRemaining = location.distanceTo(stationLocation)
                    Logger.logInfo(this@StationLandService, "StationLandService","alarmTriggerDistance-> $alarmTriggerDistance targetStationStopName-> ${targetStation?.stopName} targetStationLocation-> ${stationLocation.latitude.roundToDecimalPlaces(4)} ${stationLocation.longitude.roundToDecimalPlaces(4)} currentLocation-> ${location.latitude} ${location.longitude} distanceRemaining -> $distanceRemaining but targetStationDistances-> ${targetStation?.hasBusLeave} targetStationSequence-> ${targetStation?.sequence} targetStationId-> ${targetStation?.stationId}")
                    // Posts the metres left, truncated to whole metres, so 14.8 m shows as 14.
                    showNotification("${target.stopName} istasyonuna ${distanceRemaining.toInt()} mt kaldı.", "Uyarı")
                    // The truncated distance is compared, so with a 10 m alarm a distance of 10.9
                    // m already triggers.
                    if (distanceRemaining.toInt() <= alarmTriggerDistance) {
                        Logger.logInfo(this@StationLandService, "StationLandService", "station reached stopping location updates")
                        // Here this is the callback object, the same one onDestroy removes again.
                        locationClient.value.removeLocationUpdates(this)
                        locationCallback.onLocationResult(LocationResult.create(listOf()))
                        // stopSelf leads to onDestroy, which sends the stop broadcast.
                        stopSelf()
                    }
                }
            }
        }
    }

    // Builds the foreground notification. Tapping it opens MainActivity, and its action button
    // sends CANCEL_ACTION to this service through its own request code. On Android O and later the
    // channel must already exist; onStartCommand creates it before startForeground.
    fun buildNotification(message: String, silent: Boolean): Notification {
        val appContext = applicationContext as Application
        val pendingIntent: PendingIntent = Intent(
            this,
            MainActivity::class.java.kotlin.java
        ).let { notificationIntent ->
            PendingIntent.getActivity(
                this, 12400, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )
        }

        val cancelAction = Intent(this, StationLandService::class.java).let {
            it.action = CANCEL_ACTION
            PendingIntent.getService(
                this,
                12401,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )
        }
        val builder = NotificationCompat
            .Builder(this, FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.station_land_worker_reminder_created))
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_station_dot)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .addAction(0, getString(R.string.station_land_service_stop_land_service), cancelAction)
            .setSilent(silent)
            .setContentIntent(pendingIntent)
            .build()

        return builder
    }

    // Posts the distance notice on its own high-importance channel, separate from the foreground
    // one. The channel is created on each call, and creating an existing channel again does not
    // change its importance.
    fun showNotification(message: String, title: String) {
        val notification = with(applicationContext) {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Notification.Builder(this, "StationLandNotificationChannel")
            else
                Notification.Builder(this))
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_station_dot)
                .build()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.value.createNotificationChannel(
                NotificationChannel(
                    "StationLandNotificationChannel",
                    "StationLandNotificationChannel",
                    NotificationManager.IMPORTANCE_HIGH,
                )
            )
        }
        // Fixed ID 1, so each update replaces the previous notice instead of stacking.
        notificationManager.value.notify(1, notification)
    }

    // Started only; binding is not supported.
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // Removing updates first stops further callbacks during teardown. The broadcast carries the
    // target station, which is null if none was given.
    override fun onDestroy() {
        locationClient.value.removeLocationUpdates(locationCallback)
        localBroadcastManager.value.run {
            sendBroadcast(Intent(STOP_SERVICE_ACTION).apply {
                this.putExtra(WORKER_REMINDER_STATION_ITEM_INPUT_EXTRA, targetStation)
            })
        }
        super.onDestroy()
    }

    // Each start re-reads the target and distance, posts the foreground notification and requests
    // updates. The intent is non-null in Kotlin, and START_NOT_STICKY means the system does not
    // restart the service with a null intent.
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The notification's stop action stops the service before any foreground work or location
        // request.
        if (intent.action == CANCEL_ACTION) {
            this.stopSelf()
            return START_NOT_STICKY
        }

        // Falls back to 10 when remote config has no positive distance
        val remoteConfigAlarmTriggerDistance = Firebase.remoteConfig.getLong(REMOTE_CONFIG_WORKER_REMINDER_ALARM_TRIGGER_DISTANCE_KEY)
        // For example, a remote value of 25 gives 25 m, while a missing key reads as 0 and gives
        // 10 m.
        alarmTriggerDistance = if (remoteConfigAlarmTriggerDistance > 0) remoteConfigAlarmTriggerDistance else 10
        // Null when the extra is missing; the callback then shows nothing.
        targetStation = IntentCompat.getParcelableExtra(
            intent,
            WORKER_REMINDER_STATION_ITEM_INPUT_EXTRA,
            RouteStationUiModel::class.java,
        ) //get from intent
        // Uses the typed getParcelableArrayList from Android 14, the older untyped Bundle call on
        // Android 13, and getParcelableArrayListExtra below that.
        allStations =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.extras?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                        it.getParcelableArrayList(
                            WORKER_REMINDER_STATION_ALL_STATIONS_EXTRA,
                            RouteStationUiModel::class.java,
                        )
                    else
                        it.getParcelableArrayList<RouteStationUiModel>(WORKER_REMINDER_STATION_ALL_STATIONS_EXTRA)
                }
            else
                intent.getParcelableArrayListExtra<RouteStationUiModel>(WORKER_REMINDER_STATION_ALL_STATIONS_EXTRA)

        // Without a target the coordinates become 0.0, 0.0; the callback sets them again from the
        // target on each accepted fix.
        stationLocation.latitude = targetStation?.latitude ?: 0.0
        stationLocation.longitude = targetStation?.longitude ?: 0.0
        Logger.logInfo(this, "StationLandService", "onStartCommand remoteConfigDistance-> $alarmTriggerDistance" +
                "targetStationStopName-> ${targetStation?.stopName} targetStationLocation-> ${stationLocation.latitude} ${stationLocation.longitude}" +
                "targetStationSequence-> ${targetStation?.sequence}targetStationId-> ${targetStation?.stationId}"
        )

        // On Android O and later, the foreground channel must exist before startForeground is
        // called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.value.createNotificationChannel(
                NotificationChannel(
                    FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID,
                    FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            )
        }

        // Runs on every start, so the service is in the foreground before updates are requested.
        // An empty text is shown when there is no target.
        startForeground(
            NOTIFICATION_ID,
            buildNotification(targetStation?.stopName ?: "", false),
        )

        // High accuracy every 5 s; only fixes more than 5 m from the last accepted one reach the
        // distance check.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_REQUEST_INTERVAL).build()
        // With a null looper, the callback runs on the calling thread, which for onStartCommand is
        // the main thread. So the callback and the lifecycle methods use these fields on one
        // thread.
        locationClient.value.requestLocationUpdates(
            request,
            locationCallback,
            null
        )

        localBroadcastManager.value.run {
            sendBroadcast(Intent(STOP_SERVICE_ACTION).apply {
                this.putExtra(WORKER_REMINDER_STATION_ITEM_INPUT_EXTRA, targetStation)
            })
        }

        return START_NOT_STICKY
    }
}
