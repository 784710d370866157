/*
 * Maps each view-model event to a UI change on the report dialog: showing or hiding the download
 * link, enabling or disabling send, and toggling the character counter limit.
 */
package unnamed

class ReportIssueStateCollector(private val screen: ReportIssueDialog) {

    suspend fun collect() {
        screen.viewModel.events.collect {
            when (it) {
                SHOW_DOWNLOAD_LINK -> screen.downloadLink.visible()
                HIDE_DOWNLOAD_LINK -> screen.downloadLink.gone()
                UserEnteredAllowedReport -> screen.sendReportBtn.enable()
                UserEnteredNotAllowedReport -> screen.sendReportBtn.disable()
                ShowCharCounterLimit -> screen.showPublicCharCounterLimit()
                HideCharCounterLimit -> screen.hidePublicCharCounterLimit()
            }
        }
    }
}
