package unnamed

/** Which view the report-issue dialog shows: the issue list, or the result after sending. */
enum class DialogState {
    ISSUE_SELECT_VIEW,
    REPORT_RESULT_VIEW,
    /** The chosen issue's detail input (ClickActionListener action 19). */
    REPORT_ISSUE_VIEW
}
