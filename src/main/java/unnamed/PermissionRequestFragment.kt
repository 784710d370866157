package unnamed

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.evsaro.coreapp.R

/**
 * First-run permission screen over the home screen's content (MainActivity/MainOnlyCardActivity add
 * it while "is_permission_asked" is false). Allow asks for location (and notifications from
 * Android 13); the answer, or Later, goes to [checkPermission], which records that the user was
 * asked and removes the screen.
 */
class PermissionRequestFragment : Fragment() {

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { checkPermission() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPermissionBinding.inflate(inflater, container, false)
        binding.titlePermission.setText(R.string.location_permission_title)
        binding.countPermission.setText(R.string.location_permission_info)
        binding.pager.visibility = View.GONE
        binding.allowButton.setOnClickListener { permissionLauncher.launch(requestedPermissions()) }
        binding.dismissButton.setOnClickListener { checkPermission() }
        return binding.root
    }

    private fun requestedPermissions(): Array<String> {
        val permissions = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return permissions.toTypedArray()
    }

    /** The user has been asked: not shown again on later starts; the screen is removed. */
    fun checkPermission() {
        PreferenceStore(requireContext().applicationContext).putBoolean("is_permission_asked", true)
        if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
