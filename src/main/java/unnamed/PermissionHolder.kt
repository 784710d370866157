package unnamed

/**
 * What PermissionsDialog asks for and whom it tells: the permissions in order, the result
 * callback, and what runs when the permissions are granted or denied.
 */
class PermissionHolder(
    val permissions: List<PermissionType>,
    val callback: ResultCallback? = null,
    val onGranted: (() -> Unit)? = null,
    val onDenied: (() -> Unit)? = null
)
