package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.report.ReportIssueViewModel
import com.evsaro.baseapp.utils.report.IssueDefinition
import com.evsaro.baseapp.utils.report.ReportIssueHelper
import com.evsaro.baseapp.utils.report.ScreenCode
import com.evsaro.coreapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-screen dialog that lists the reportable issues for one screen, then switches to a result
 * view that closes itself.
 */
class ReportIssueDialog : BaseDialogFragment() {
    companion object {
        private const val TAG = "ReportIssueDialog"
    }

    /**
     * Moves from issue selection to the result view once showResult runs.
     */
    var state: DialogState = DialogState.ISSUE_SELECT_VIEW

    val viewModel: ReportIssueViewModel by viewModels()

    /** The dialog's ViewModel is made by the host screen's Hilt factory, as a Hilt fragment's is. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Inflated once, on first access; every getBinding call returns this same instance.
     */
    private val binding by lazy { ReportIssueBinding.inflate(layoutInflater) }
    internal fun getBinding(): ReportIssueBinding = binding

    /**
     * Must be set by show or showWithExtra before the view is created, or reading it throws; a
     * dialog that the framework recreates has none and closes in onViewCreated.
     */
    lateinit var screenCode: ScreenCode

    var extra: Any? = null

    /**
     * Shows the dialog and sets the screen whose issues are listed.
     */
    fun show(p: FragmentManager?, screenCode: ScreenCode) {
        // show only commits a transaction, so assigning screenCode right after still happens
        // before onViewCreated reads it. A null manager throws here.
        super.show(p!!, TAG)
        this.screenCode = screenCode
    }

    /**
     * show function calls base show function and initialize extra and screenCode
     */
    fun showWithExtra(p: FragmentManager?, screenCode: ScreenCode, j: Any?) {
        // Same ordering as show: extra and screenCode are set before the view is created.
        super.show(p!!, TAG)
        extra = j
        this.screenCode = screenCode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::screenCode.isInitialized) return dismiss()
        // Set the dialog width to full screen width and height to full screen height
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A colour of 0 is fully transparent, so only the card is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Back and outside taps do nothing; only the back icon or the timed dismiss close it.
        dialog?.setCancelable(false)
        // Falls back to 0 when there is no window, which makes the card height 0.
        val height = dialog?.window?.windowManager?.defaultDisplay?.height ?: 0
        // Cap the card height at two thirds of the screen height
        val dialogHeight = (2 * height) / 3

        val constraintLayoutParam =
            getBinding().cardView.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParam.matchConstraintMaxHeight = dialogHeight
        // Assigning the params again makes the card apply the new value.
        getBinding().cardView.layoutParams = constraintLayoutParam

        getBinding().actionButton.setOnClickListener {
            showResult(false)
        }
        getBinding().backIconButton.setOnClickListener {
            dismiss()
        }
        // Determine the current language from the language key stored in preferences.
        var language = LanguageOption.entries.firstOrNull {
            // !! throws if no entry matches the stored language.
            it.value == viewModel.reportStore.getLanguage()
        }!!

        // If the language preference is set to "Device," detect the system language and override.
        if (language.value == "Device") {
            language = BaseActivity.getAppLanguage(requireContext())
        }

        // Retrieve a list of issue definitions for this screen, localized for the current language.
        val issuesList: List<IssueDefinition>? = context?.let {
            // Null when the fragment has no context; the adapter then gets an empty list.
            ReportIssueHelper.getIssuesListByScreenCode(screenCode, it, language)
        }

        if (!issuesList.isNullOrEmpty())
            Log.e(TAG, issuesList.toString())
        val recyclerView: RecyclerView = getBinding().issuesRecyclerView
        // The adapter is built only once, so a recreated view keeps the first issue list.
        if (recyclerView.adapter !is IssueListAdapter) {
            val adapter = IssueListAdapter(issuesList.orEmpty()) {
                ClickActionListener(19, this, it).onClick(null)
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }

        // Collection runs in the fragment's lifecycleScope and stops when it is destroyed.
        lifecycleScope.launch {
            collectReportIssueState()
        }
    }

    /**
     * The parameter hides the field of the same name: true shows success, false shows failure.
     */
    fun showResult(state: Boolean) {
        getBinding().progressBar.invisible()
        getBinding().backIconButton.visible()
        getBinding().reportStatusContainer.visible()
        this.state = DialogState.REPORT_RESULT_VIEW

        if (state) {
            getBinding().reportStatusTitle.text = getString(R.string.report_issue_success_title)
            getBinding().reportStatusMessage.text = getString(R.string.report_issue_success_message)
            getBinding().reportStatusIcon.setImageResource(R.drawable.ic_success_filled)
        } else {
            getBinding().reportStatusTitle.text = getString(R.string.report_issue_failed_title)
            getBinding().reportStatusMessage.text = getString(R.string.report_issue_failed_message)
            getBinding().reportStatusIcon.setImageResource(R.drawable.error)
        }

        // Dismisses 3.5 seconds after the result is shown, also once the user has left the app; a
        // dialog destroyed before then is not dismissed again.
        lifecycleScope.launch {
            delay(3500)
            dismissAllowingStateLoss()
        }
    }

    /** Sending shows the progress bar; the answer shows the result view (success or failure). */
    private suspend fun collectReportIssueState() {
        viewModel.events.collect {
            when (it) {
                ReportIssueLoading -> getBinding().progressBar.visible()
                SendSuccessStatus -> showResult(true)
                is SendFailedStatus -> showResult(false)
            }
        }
    }
}
