package unnamed

/**
 * The "Result" object of the InsertScreenIssue response. No caller reads its fields, so Gson fills
 * nothing here beyond the object itself.
 */
class InsertScreenIssueResult
