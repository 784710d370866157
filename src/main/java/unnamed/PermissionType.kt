package unnamed

import android.Manifest

/**
 * A runtime permission the app asks for through PermissionsDialog. The order is the dialog's: its
 * allow button reads the ordinal (notifications, fine location, coarse location, SMS, camera).
 */
enum class PermissionType(val permission: String) {
    NOTIFICATION("android.permission.POST_NOTIFICATIONS"),
    FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    SMS(Manifest.permission.READ_SMS),
    CAMERA(Manifest.permission.CAMERA)
}
