package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Base of the screens' fragments; each inflates its own binding and shares its activity's ViewModel. */
abstract class BaseFragment : Fragment() {

    /** The fragment's own ViewModels (by viewModels()) are made by its activity's Hilt factory, which knows their dependencies. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
