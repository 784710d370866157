/*
 * Serializable record of a reportable issue: screen and issue codes, their labels, and an optional
 * user-input prompt.
 */
package com.evsaro.baseapp.utils.report

import java.io.Serializable

data class IssueDefinition(
    var screenCode: Int,
    var screenDescription: String,
    var issueCode: Int,
    var issueDescription: String,
    var userInputTitle: String?,
    var userInputRequired: Boolean,
) : Serializable {

}
