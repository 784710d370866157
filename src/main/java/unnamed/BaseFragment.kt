package unnamed

import androidx.fragment.app.Fragment

/** Base of the screens' fragments; each inflates its own binding and shares its activity's ViewModel. */
abstract class BaseFragment : Fragment()
