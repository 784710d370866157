/*
 * The show overload puts the five strings into the fragment's arguments before the platform show,
 * so onCreateDialog can read them back with requireArguments, also when the fragment is recreated.
 * Showing it without these arguments makes requireArguments throw. The listener is a plain field
 * and is not in the arguments, so after recreation it starts null and a button tap does nothing.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The start popup of the home screen (StartPopUpResult): an image, a title and a text, and a button
 * that hands the popup's link to [popUpListener]; the button shows only when there is a link.
 */
class PopUpDialog : DialogFragment() {

    interface PopUpListener {
        fun onButton(str: String?)
    }

    var popUpListener: PopUpListener? = null

    fun show(
        manager: FragmentManager,
        imageUrl: String,
        directUrl: String,
        title: String,
        message: String,
        buttonText: String
    ) {
        arguments = Bundle().apply {
            putString("image_url", imageUrl)
            putString("direct_url", directUrl)
            putString("title", title)
            putString("message", message)
            putString("button_text", buttonText)
        }
        show(manager, "PopUpDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val directUrl = args.getString("direct_url").orEmpty()
        val image = ImageView(requireContext()).apply { adjustViewBounds = true }
        val imageUrl = args.getString("image_url").orEmpty()
        // A missing or empty image URL skips Glide, but the empty ImageView is still set as the
        // dialog's view.
        if (imageUrl.isNotEmpty()) {
            Glide.with(this).load(imageUrl).into(image)
        }
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setView(image)
        // Whether the button appears depends on the link, not on the button text.
        if (directUrl.isNotEmpty()) {
            // The listener is read when the button is tapped, so it can be set after show.
            builder.setPositiveButton(args.getString("button_text")) { _, _ -> popUpListener?.onButton(directUrl) }
        }
        return builder.create()
    }
}
