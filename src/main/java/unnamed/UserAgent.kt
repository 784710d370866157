package unnamed

import android.content.Context
import android.os.Build

/**
 * The user agent the app reports to the user-activity logger: package, version name and code,
 * then the Android release and device model, e.g. "com.example.app/2.1.0 (210; Android 14; Pixel 8)".
 */
fun getUserAgent(context: Context): String =
    "${context.packageName}/${BaseUrlConst.VERSION_NAME} (${BaseUrlConst.VERSION_CODE}; " +
        "Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
