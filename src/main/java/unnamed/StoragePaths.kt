package unnamed

/** Folders of the shared storage that the app writes to. */
object StoragePaths {
    /** Where a QR ticket's image is saved before it is shared. */
    const val QR_DIRECTORY = "QrTickets"
}
