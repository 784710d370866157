package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store: the SharedPreferences file "encrypt_app_preferences" that the
 * session, token and app settings stores read and write.
 */
class PreferenceStore(val context: Context) {

    fun getPreferences(): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null): String? =
        getPreferences().getString(key, defaultValue)

    /** Writes at once; true when the value reached storage. */
    fun putString(key: String, value: String?): Boolean =
        getPreferences().edit().putString(key, value).commit()

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        getPreferences().getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean): Boolean =
        getPreferences().edit().putBoolean(key, value).commit()

    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = getPreferences().getInt(key, defaultValue)

    fun putInt(key: String, value: Int): Boolean = getPreferences().edit().putInt(key, value).commit()

    fun remove(key: String): Boolean = getPreferences().edit().remove(key).commit()

    companion object {
        const val PREFERENCES_NAME = "encrypt_app_preferences"
    }
}
