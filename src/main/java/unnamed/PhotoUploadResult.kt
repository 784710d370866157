package unnamed

/** How the upload of the user's photo ended, as CaptureUserPhotoActivity shows it. */
enum class PhotoUploadResults {
    Failure,
    Success
}

typealias PhotoUploadResult = PhotoUploadResults
