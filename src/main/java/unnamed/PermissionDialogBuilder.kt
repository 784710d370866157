package unnamed

/**
 * Builds the PermissionsDialog a screen shows before it uses a runtime permission (the map
 * screens' location): the permissions to ask for, and whom to tell once the dialog has its
 * answer. [kind] is the dialog kind the callers pass (7, the permission dialog).
 */
class PermissionDialogBuilder(val kind: Int) {
    private val permissions = ArrayList<PermissionType>()

    /** Told whether every asked permission is granted. */
    var permissionCallback: ((Boolean) -> Unit)? = null

    /** Runs when every asked permission is granted. */
    var onGranted: (() -> Unit)? = null

    fun addPermission(permission: PermissionType) {
        permissions.add(permission)
    }

    fun build(): PermissionsDialog {
        val callback = object : ResultCallback {
            override fun onPermissionsResult(list: ArrayList<*>) {
                val granted = list.all { (it as Pair<*, *>).second == true }
                if (granted) onGranted?.invoke()
                permissionCallback?.invoke(granted)
            }
        }
        return PermissionsDialog().apply {
            permissionHolder = PermissionHolder(ArrayList(permissions), callback)
        }
    }
}
