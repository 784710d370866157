/*
 * Shows a non-cancelable dialog asking for the runtime permissions in permissionHolder, but only
 * when at least one still needs asking. A caller assigns permissionHolder and then calls
 * showIfNeeded. That call collects the requests into pendingItems and either reports results at
 * once or shows the dialog. onViewCreated feeds those items to a pager. The allow button launches
 * one multi-permission request through the launcher registered in onAttach. Both its result and
 * the dismiss button report current grant states to the holder's callback through
 * buildPermissionItems, then close the dialog.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import androidx.viewpager2.widget.ViewPager2

class PermissionsDialog : DialogFragment() {
    companion object {
        private const val TAG = "PermissionsDialog"
        const val INITIAL_INDEX = 0
    }

    /**
     * Filled by showIfNeeded before the dialog is shown. Items are appended, not replaced, so a
     * second call on the same instance adds to the earlier items.
     */
    val pendingItems = ArrayList<PermissionItem>()
    val permissionItems = ArrayList<Pair<PermissionType, Boolean>>()

    /**
     * Assigned in showIfNeeded; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shared: SharedPreferences

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    var binding: DialogPermissionBinding? = null
    var permissionHolder: PermissionHolder? = null

    /**
     * Maps a permission type to its title and explanation strings; coarse and fine location share
     * the same text.
     */
    private fun createPermissionItem(permissionType: PermissionType, context: Context): PermissionItem {
        return when (permissionType) {
            PermissionType.NOTIFICATION -> PermissionItem(context.getString(R.string.notification_permission_title), context.getString(R.string.notification_permission_info), permissionType)
            PermissionType.SMS -> PermissionItem(context.getString(R.string.sms_permission_title), context.getString(R.string.sms_permission_info), permissionType)
            PermissionType.CAMERA -> PermissionItem(context.getString(R.string.camera_permission_title), context.getString(R.string.camera_permission_info), permissionType)
            PermissionType.COARSE_LOCATION, PermissionType.FINE_LOCATION -> PermissionItem(context.getString(R.string.location_permission_title), context.getString(R.string.location_permission_info), permissionType)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on attach because an activity result launcher must be registered before the
        // fragment is created. The callback ignores the returned grant map and re-checks each
        // permission instead.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
            permissionHolder?.callback?.onPermissionsResult(buildPermissionItems(requireActivity()))
            dismiss()
        }
    }
    /**
     * Binds the layout only if all five required views exist; otherwise it throws, naming the
     * first missing id in the order checked.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.dialog_permission, container, false)

        val allowButton = view.findViewById<MaterialButton>(R.id.allow_button)
        val countPermission = view.findViewById<MaterialTextView>(R.id.count_permission)
        val dismissButton = view.findViewById<MaterialButton>(R.id.dismiss_button)
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        val titlePermission = view.findViewById<MaterialTextView>(R.id.title_permission)
        // The first view that cannot be found decides the error message
        val missingId = when {
            allowButton == null -> R.id.allow_button
            countPermission == null -> R.id.count_permission
            dismissButton == null -> R.id.dismiss_button
            pager == null -> R.id.pager
            titlePermission == null -> R.id.title_permission
            else -> {
                val binding = DialogPermissionBinding.bind(view)
                this.binding = binding

                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Sized on every resume. The width is 90% of the full display, so 1080 px gives 972 px, and
     * the height wraps the content. Cancel is disabled, so the dialog closes only through allow or
     * dismiss.
     */
    override fun onResume() {
        super.onResume()

        val displayRectangle = Rect()
        val displayMetrics = Resources.getSystem().displayMetrics

        displayRectangle.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        val width = 90f / 100 * displayRectangle.width()
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.run { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This snapshot of pendingItems is shared by the adapter, the permission request and the
        // count, so all three agree.
        val list = pendingItems.toList()

        val pagerAdapter =  MultiTypeAdapter(0, list)

        val binding = binding!!
        binding.run {
            pager.adapter = pagerAdapter
            // Swiping is turned off, so the user cannot page through the items by hand.
            pager.isUserInputEnabled = false

            allowButton.setOnClickListener {
                // All listed permissions are requested together in one system request, whatever
                // page is showing.
                val permissions = list.map { it.type.permission }.toTypedArray()
                permissionLauncher.launch(permissions)
            }
            countPermission.apply {
                // Set once from the starting page, for example 1/3 for three items; it is not
                // updated here when the page changes.
                text = "${(binding.pager.currentItem + 1)}/${list.size}"
            }

            // Reports the current grant states without requesting anything, then closes.
            dismissButton.setOnClickListener {
                permissionHolder?.callback?.onPermissionsResult(buildPermissionItems(requireActivity()))
                dismiss()
            }
        }

    }

    /**
     * Returns one pair per required permission in holder order, true when checkSelfPermission
     * reports granted; a missing holder gives an empty list.
     */
    fun buildPermissionItems(activity: Activity): ArrayList<Pair<PermissionType, Boolean>> {
        val list = ArrayList<Pair<PermissionType, Boolean>>()
        val requiredPermissions = permissionHolder?.permissions ?: emptyList()
        for (permissionType in requiredPermissions) {
            when (ContextCompat.checkSelfPermission(activity, permissionType.permission)) {
                PackageManager.PERMISSION_GRANTED -> list.add(Pair(permissionType, true))
                else -> list.add(Pair(permissionType, false))
            }
        }
        return list
    }

    /**
     * A permission is queued when it is not granted and either the system says a rationale should
     * be shown or its stored preference flag is false. A true flag with no rationale skips it. If
     * nothing is queued, the callback gets the grant states at once and the dialog is not shown.
     */
    fun showIfNeeded(activity: Activity, manager: FragmentManager) {
        shared = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        val list = ArrayList<PermissionItem>()
        val requiredPermissions = permissionHolder?.permissions ?: emptyList()

        for (permissionType in requiredPermissions) {
            val permissionItem = when(ContextCompat.checkSelfPermission(activity, permissionType.permission)) {
                PackageManager.PERMISSION_GRANTED -> null
                else -> {
                    val permission  = permissionType.permission
                    when {
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> createPermissionItem(permissionType, activity)
                        shared.getBoolean(permission, false) -> null
                        else -> createPermissionItem(permissionType, activity)
                    }
                }
            }
            if(permissionItem != null) {
                list.add(permissionItem)
            }
        }
        pendingItems.addAll(list)

        if (pendingItems.isEmpty()) {
            val list = buildPermissionItems(activity)
            permissionHolder?.callback?.onPermissionsResult(list)
        } else {
            show(manager, TAG)
        }
    }

    /** The permission launcher, or null before onCreate registers it (read by the pager's click listener). */
    val dialogPermissionLauncher: ActivityResultLauncher<Array<String>>?
        get() = if (::permissionLauncher.isInitialized) permissionLauncher else null
}
