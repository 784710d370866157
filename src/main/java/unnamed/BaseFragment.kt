package unnamed

import androidx.fragment.app.Fragment

/** Base of the screens' fragments; each inflates its own binding and shares its activity's ViewModel. */
abstract class BaseFragment : Fragment() {
    /** The hosting screen, or null while the fragment is not attached to a BaseActivity. */
    fun getBaseActivity(): BaseActivity? = activity as? BaseActivity

    fun baseActivity(): BaseActivity? = getBaseActivity()

    /** The hosting screen; throws while the fragment is not attached to one. */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    /** The screen hosting the parent fragment, or null when it is not a BaseActivity. */
    fun requireParentBaseActivity(): BaseActivity? = requireParentFragment().activity as? BaseActivity
}
