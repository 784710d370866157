package unnamed

/**
 * How sending a screen issue report goes, as ReportIssueDialog shows it: [ReportIssueLoading]
 * while it runs, then [SendSuccessStatus] or [SendFailedStatus].
 */
abstract class SendResult

object ReportIssueLoading : SendResult() {
    override fun toString(): String = "Loading"
}

object SendSuccessStatus : SendResult() {
    override fun toString(): String = "SendSuccess"
}
