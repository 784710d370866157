/*
 * Fragment on the select-plan layout that, once its view exists, collects the view model's
 * open-ticket events and opens the ticket success screen for each one.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.coreapp.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RepeatOnStartedLauncher : Fragment(R.layout.fragment_select_plan) {

    private val viewModel: SelectPlanFragmentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled on
            // STOPPED, so no event is handled while the fragment is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.openTicketScreen.collect {
                    openTicketSuccessScreen(it)
                }
            }
        }
    }
}
