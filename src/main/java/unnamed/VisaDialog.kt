/*
 * Bottom sheet that lists a visa's details as label and value rows and reports the user's choice
 * to a listener. showVisaDialog must supply the details and the listener before onViewCreated
 * runs. onViewCreated then sizes the window, wires both buttons, formats the start date, amounts
 * and identity number, and fills the RecyclerView. Cancel passes false and confirm passes true to
 * the listener, and both then close the sheet.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evsaro.baseapp.data.models.visa.VisaDetails
import com.evsaro.coreapp.R
import java.text.SimpleDateFormat
import java.util.Locale

class VisaDialog : BaseBottomSheetFragment() {

    private lateinit var visaDetails: VisaDetails
    /**
     * The binding is inflated on first access in onCreateView and is kept for the whole life of
     * this instance.
     */
    private val binding by lazy { DialogVisaBinding.inflate(layoutInflater) }

    /**
     * When this is null, either button only dismisses the sheet.
     */
    private var listener: VisaDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no details there is nothing to show, so the sheet closes at once and none of the
        // setup below runs.
        if (!::visaDetails.isInitialized) return dismiss()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.let { window ->
            UiHelpers.applyBackground(0, window)
        }

        binding.cancelButton.setOnClickListener {
            listener?.invoke(false)
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            listener?.invoke(true)
            dismiss()
        }

        // Converts the start date from year-month-day with time to day/month/year. If parsing
        // returns null or throws, the raw startDate string is shown instead.
        val date = try {
            val parseDate = SimpleDateFormat(
                /* pattern = */ "yyyy-MM-dd'T'HH:mm:ss",
                /* locale = */ Locale.forLanguageTag("tr")
            )
            val targetDate = SimpleDateFormat(
                /* pattern = */ "dd/MM/yyyy",
                /* locale = */ Locale.forLanguageTag("tr")
            )
            parseDate.parse(visaDetails.startDate)?.let { targetDate.format(it) } ?: visaDetails.startDate
        } catch (e: Exception) {
            e.printStackTrace()
            visaDetails.startDate
        }

        // mapOf keeps insertion order, so the rows appear in this order. A null fee, commission or
        // total amount shows as an empty string.
        val visaDetailsItems = mapOf(
            Pair(
                first = getString(R.string.card_number),
                second = visaDetails.cardNumber
            ),
            Pair(
                first = getString(R.string.visa_amount),
                second = visaDetails.visaFee?.let { FormatterUtil.formatAmount(it) } ?: ""
            ),
            Pair(
                first = getString(R.string.visa_commission_amount),
                second = visaDetails.commission?.let { FormatterUtil.formatAmount(it) } ?: ""
            ),
            Pair(
                first = getString(R.string.visa_start_date),
                second = date
            ),
            Pair(
                first = getString(R.string.total_amount),
                second = visaDetails.totalAmount?.let { FormatterUtil.formatAmount(it) } ?: ""
            ),
            Pair(
                first = getString(R.string.visa_institution),
                second = visaDetails.institution
            ),
            Pair(
                first = getString(R.string.identity_number),
                second = visaDetails.identityNumber.let {
                    // Keeps the first two characters and the characters at index 9 and 10, with
                    // seven asterisks between them, so "12345678901" becomes "12*******01". A
                    // value shorter than 11 characters throws here, and nothing catches it.
                    val prefix = it.substring(0, 2)
                    val suffix = it.substring(9, 11)
                    "$prefix*******$suffix"
                }
            )
        )

        binding.recyclerView.apply {
            // The adapter and layout manager are set only once, so a second pass through this
            // method keeps the existing rows.
            if (adapter !is VisaDetailsAdapter) {
                adapter = VisaDetailsAdapter(visaDetailsItems)
                layoutManager = requireContext().let { context ->
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }
            }
        }
    }

    fun showVisaDialog(
        fragmentManager: FragmentManager,
        visaDetails: VisaDetails,
        listener: VisaDialogListener
    ) {
        // The fields are assigned after show(), but before the view is created, because the
        // transaction commits later. visaDetails is lateinit and read in onViewCreated; a sheet
        // that the framework recreates has none and closes there.
        show(fragmentManager, "VisaDialog")
        this.listener = listener
        this.visaDetails = visaDetails
    }
}
