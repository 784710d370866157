package com.evsaro.baseapp.utils.report

import android.content.Context
import com.evsaro.coreapp.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import unnamed.LanguageOption

/**
 * The reportable issues of one screen, in the given language, for ReportIssueDialog. The
 * catalogue is the app's raw resource report_issues: each issue names its code, the screens it
 * belongs to (none: every screen), its description and the title of its input in each language
 * (English when the language has none), and whether the input is required.
 */
object ReportIssueHelper {
    fun getIssuesListByScreenCode(screenCode: ScreenCode, context: Context, language: LanguageOption): List<IssueDefinition> {
        val catalogue = context.resources.openRawResource(R.raw.report_issues).reader().use { JsonParser.parseReader(it).asJsonObject }
        fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
            ?.let { texts -> (texts.get(language.languageCode) ?: texts.get(LanguageOption.ENGLISH.languageCode))?.asString }
        return catalogue.getAsJsonArray("issues").map { it.asJsonObject }
            .filter { issue -> issue.getAsJsonArray("screens").let { it.isEmpty || it.any { code -> code.asInt == screenCode.code } } }
            .map { issue ->
                IssueDefinition(
                    screenCode.code,
                    screenCode.description,
                    issue.get("issueCode").asInt,
                    issue.text("description").orEmpty(),
                    issue.text("inputTitle"),
                    issue.get("inputRequired").asBoolean
                )
            }
    }
}
