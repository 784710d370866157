package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The Parcelable under key (the dialogs' parameters), read with the typed call where the platform has it. */
inline fun <reified T : Parcelable> Bundle.getParams(key: String): T? =
    BundleCompat.getParcelable(this, key, T::class.java)
