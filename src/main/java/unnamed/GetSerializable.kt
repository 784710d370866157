package unnamed

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/**
 * The extra under key as clazz, or null when it is missing or of another class. The screens put
 * these models as Parcelables, so they are read back as Parcelables.
 */
fun <T : Parcelable> Intent.getSerializable(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)
