package unnamed

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import kotlinx.coroutines.tasks.await

/**
 * The device's current position from the provider's fused location client, or null when there is
 * none (e.g. location off). The caller holds the location permission.
 */
@SuppressLint("MissingPermission")
suspend fun CurrentLocationProvider.getCurrentLocation(): Location? =
    (client.value as FusedLocationProviderClient)
        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).await()
