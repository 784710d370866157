package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Coroutine launches as the compiled callers make them: launch(scope, context, start, block, mask),
 * the form of kotlinx.coroutines' launch with its default start (start 0, mask 2). Mask 3 also
 * leaves the context to its default, and those callers pass null.
 */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, block = block)

    /** The last known position as text, where the map screens open their camera; "null" until one is known. */
    @JvmField var lastLatitude: String = "null"
    @JvmField var lastLongitude: String = "null"
}

/** Scopes of ViewModels and fragments under the merged helpers' names. */
object UiUtils {
    @JvmStatic fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun findChildViewById(id: Int, rootView: android.view.View): android.view.View? = ViewBindingUtils.findChildViewById(id, rootView)
    @JvmStatic fun findChildView(id: Int, rootView: android.view.View): android.view.View? = ViewBindingUtils.findChildViewById(id, rootView)
}

object ViewModelScopes {
    @JvmStatic fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
