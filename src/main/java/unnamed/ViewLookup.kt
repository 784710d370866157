package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Child-view lookups of the hand-written bindings (the shrinker's merged helper class): each finds
 * the view with the given id under a binding's root, or null, through
 * androidx.viewbinding.ViewBindings.findChildViewById. The id comes first, as the callers pass it.
 */
object ViewLookup {
    @JvmStatic
    fun <T : View> findChildView(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}

/** The same lookup under another merged helper's name. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}

/** The same lookup under another merged helper's name. */
object ViewBindingUtils {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}

/** The same lookup under another merged helper's name. */
object BindingViews {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
