package unnamed

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DealerCentersFragment : Fragment() {
    private val viewModel: DealerCentersViewModel by viewModels()

    /**
     * Collects in lifecycleScope without repeatOnLifecycle, so messages keep arriving and showing
     * toasts until the fragment is destroyed, even while stopped.
     */
    private fun collectDealerCenters() {
        lifecycleScope.launch {
            viewModel.messages.collect {
                val appCompatActivity = activity as? AppCompatActivity
                val toast = Toast.makeText(appCompatActivity, it.message, Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }
}
