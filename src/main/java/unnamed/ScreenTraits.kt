package unnamed

import android.content.Context

/** True on tablets: the smallest screen width is at least 600dp. */
val Context.isTablet: Boolean
    get() = resources.configuration.smallestScreenWidthDp >= 600
