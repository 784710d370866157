package unnamed

/** Which view the report-issue dialog shows: the issue list, or the result after sending. */
enum class DialogState {
    ISSUE_SELECT_VIEW,
    REPORT_RESULT_VIEW
}
