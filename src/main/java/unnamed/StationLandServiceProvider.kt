/*
 * On each invocation, returns one object for the service, chosen by type: 0 yields zzbp(service),
 * 1 yields createLocationClient(service), and any other value fetches the NotificationManager.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import com.evsaro.baseapp.ui.common.routestations.StationLandService
import com.google.android.gms.internal.location.zzbp

class StationLandServiceProvider(private val service: StationLandService, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.type) {
            0 -> zzbp(this.service)
            1 -> createLocationClient(this.service)
            else -> this.service.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }
}
