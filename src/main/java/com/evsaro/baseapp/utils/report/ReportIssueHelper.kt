package com.evsaro.baseapp.utils.report

import android.content.Context
import unnamed.LanguageOption

/**
 * The reportable issues of one screen, in the given language, for ReportIssueDialog. The catalogue
 * of issue definitions is not among the recovered sources or resources, so no screen has issues
 * to offer yet and the dialog's list stays empty.
 */
object ReportIssueHelper {
    fun getIssuesListByScreenCode(screenCode: ScreenCode, context: Context, language: LanguageOption): List<IssueDefinition> =
        emptyList()
}
