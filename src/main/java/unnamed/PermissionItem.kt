package unnamed

/** One page of PermissionsDialog: the permission's title and why it is asked. */
class PermissionItem(
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val type: PermissionType
)
