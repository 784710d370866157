package unnamed

import android.content.Context

/**
 * The start-up asset check. The app hides the strings it checks against; they are not decoded
 * here, so the check reports [AssetCheckerState.NotVerified] for the requested level.
 */
object ObscuredStringStruct {

    fun checkValidity(context: Context, level: Int, onResult: (AssetCheckerState) -> Unit) {
        onResult(AssetCheckerState.NotVerified(level))
    }
}
