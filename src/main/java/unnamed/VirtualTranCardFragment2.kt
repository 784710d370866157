package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.evsaro.baseapp.ui.virtual.virtualtrancard.VirtualTranCardViewModel

class VirtualTranCardFragment2 : BaseFragment() {
    private var binding: FragmentDealerCenterListBinding? = null
    private val viewModel: VirtualTranCardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDealerCenterListBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenStarted {

        }

        // The button only shows a fixed toast.
        binding!!.button.setOnClickListener {
            Toast.makeText(requireContext(), "Virtual te kart alfa versiya", Toast.LENGTH_SHORT)
                .show()
        }

        // The fetch runs every time the view is created.
        viewModel.getActiveVirtualCard()
    }

    private fun hideLoading() = with(binding!!) {
        // Stops the shimmer animation before handing hiding over to hideWhenDone.
        shimmerLayout.stopShimmer()
        shimmerLayout.hideWhenDone(BindingAction(this, 3))
    }
}
