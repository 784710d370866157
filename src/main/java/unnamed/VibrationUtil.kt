package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

/** Vibration effects and receiver registration of BaseActivity. */
object VibrationUtil {
    /** A one-shot vibration of the given length at the default amplitude. */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun oneShot(milliseconds: Long): VibrationEffect =
        VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)

    /** The same one-shot effect, for API 26 to 28. */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun oneShotLegacy(milliseconds: Long): VibrationEffect =
        VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)

    /** Registers an app-internal receiver, not exported (required from API 33). */
    @JvmStatic
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
