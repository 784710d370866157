package unnamed

import android.content.Context

/** One object per process over the application context, shared by the screens. */
class BaseContextObject private constructor(val context: Context) {

    companion object {
        @Volatile
        private var instance: BaseContextObject? = null

        @JvmStatic
        fun getInstance(context: Context): BaseContextObject =
            instance ?: synchronized(this) {
                instance ?: BaseContextObject(context.applicationContext).also { instance = it }
            }
    }
}
