/*
 * Shows one image URI full screen in a dialog, loaded with Glide, with a button that closes it.
 * showPreview stores the URI in a field and also in the fragment arguments, and then shows the
 * dialog. onViewCreated reads the field first and uses the arguments when the field is empty.
 * onCreateView creates the binding only once all three required views are found, and onDestroyView
 * clears it again.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class ImagePreviewDialog : DialogFragment() {

    private var binding: DialogImagePreviewBinding? = null
    private var imageUri: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This inflates with the fragment's own layoutInflater, not the inflater parameter, and
        // does not attach the view to the container.
        val root = layoutInflater.inflate(R.layout.dialog_image_preview, container, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.button_close
        val closeButton = ViewFinder.findChildViewById(missingId, root) as MaterialButton?
        if (closeButton != null) {
            missingId = R.id.container
            val card = ViewFinder.findChildViewById(missingId, root) as MaterialCardView?
            if (card != null) {
                missingId = R.id.image
                val image = ViewFinder.findChildViewById(missingId, root) as AppCompatImageView?
                if (image != null) {
                    binding = DialogImagePreviewBinding.bind(root)

                    return binding!!.root
                }
            }
        }
        // Whichever lookup returned null leaves its id in missingId. For example, a layout without
        // R.id.container reports that id's resource name.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Any later binding!! access, such as from a click after this point, would throw.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Colour int 0 is fully transparent, so only the card and image are drawn over the screen
        // behind.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
        }

        // A dialog that the framework recreates has no imageUri and reads it back from its
        // arguments, which showPreview also sets.
        Glide.with(this)
            .load(imageUri ?: arguments?.getParams<Uri>("imageUri"))
            .into(binding!!.image as AppCompatImageView)

        binding!!.buttonClose.setOnClickListener { dismiss() }
    }

    fun showPreview(uri: Uri, fragmentManager: FragmentManager) {
        imageUri = uri
        // The arguments survive recreation of the fragment, but the imageUri field does not.
        arguments = bundleOf("imageUri" to uri)
        show(fragmentManager, "CustomDialog")
    }
}
