package unnamed

import com.evsaro.coreapp.R

/**
 * Opens the personal data protection notice at the tapped link. kind 0 is the address from
 * remote config, kind 1 the bundled one; both open in the web view dialog.
 */
class ContractLinkAction(private val activity: BaseActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.launchWebView(url, activity.getString(R.string.attachment_title))
    }
}
