package unnamed

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Asks for one runtime permission; the answer reaches BaseActivity.onRequestPermissionsResult,
 * which reports it to onPermissionResult.
 */
fun Activity.requestPermission(permission: String) =
    ActivityCompat.requestPermissions(this, arrayOf(permission), 0)
