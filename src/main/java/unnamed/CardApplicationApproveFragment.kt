/*
 * Shows the result of a submitted card application as styled text, built from the view model it
 * shares with the host activity. The binding exists only from onCreateView to onDestroyView, and
 * onResume, which runs between them, rebuilds the text each time.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import com.evsaro.coreapp.R
import java.util.Locale

class CardApplicationApproveFragment : BaseFragment() {

    private val viewModel: CardApplicationViewModel by activityViewModels()

    private var binding: CardApplicationApproveBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_card_application_approve, container, false)
        binding = CardApplicationApproveBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding a destroyed view while it stays on
        // the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Any other state, or a null reference number, gives an empty reference.
        val reference = (viewModel.cardState.value as? CreateCardApplicationResult)?.referenceNumber.orEmpty()
        val success = getString(R.string.card_application_success_info, "${viewModel.cardsCache.firstName} ${viewModel.cardsCache.lastName.uppercase(Locale.ROOT)}", reference)
        val builder = SpannableStringBuilder()
        // An empty reference gives index 0 and a missing one gives -1, so both skip the spans
        // below, as does a reference at index 0.
        val start = success.indexOf(reference)
        val spanned = SpannableString(success).apply {
            if (start > 0) {
                setSpan(CardApplicationLinkSpan(reference, this@CardApplicationApproveFragment), start, start + reference.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.little_red)), start, start + reference.length, 0)
            }
        }
        // Without this movement method the TextView passes no taps to clickable spans.
        binding!!.resultText.movementMethod = LinkMovementMethod.getInstance()
        val approveBinding = binding!!
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The builder is still empty, so boldStart is 0 and the bold span covers the whole
        // message.
        val boldStart = builder.length
        builder.append(spanned)
        builder.setSpan(boldSpan, boldStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        approveBinding.resultText.text = builder
    }
}
