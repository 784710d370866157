package unnamed

/**
 * The screen that an issue report is about, sent as the nested "screenInfo" object of
 * SendReportIssueModel. Nothing fills it in the code, so it carries no fields of its own.
 */
class ScreenInfoModel
