package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' ViewModels. Each keeps its own state flows and launches its work in
 * viewModelScope; the few that need the application pass it here.
 */
open class BaseViewModel() : ViewModel() {

    /** Set by the ViewModels built with the application, null for the others. */
    var application: Application? = null
        private set

    constructor(application: Application) : this() {
        this.application = application
    }
}
