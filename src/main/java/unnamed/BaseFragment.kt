package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Base of the screens' fragments; each inflates its own binding and shares its activity's ViewModel. */
abstract class BaseFragment : Fragment() {
    /** A fragment's own ViewModels come from its screen's factory (the DI component's ViewModels). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
