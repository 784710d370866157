package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the app's dialog fragments: starts with the given arguments (when not null) and the given
 * cancelable flag.
 */
open class InputPresenter(initialArguments: Bundle?, cancelable: Boolean) : AppCompatDialogFragment() {
    init {
        if (initialArguments != null) arguments = initialArguments
        isCancelable = cancelable
    }
}
