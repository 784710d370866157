package unnamed

/** Gets PermissionsDialog's result: one (PermissionType, granted) pair per asked permission. */
interface ResultCallback {
    fun onPermissionsResult(list: ArrayList<*>)
}
