/*
 * Serializable report payload that pairs an issue's screen and issue codes with optional user
 * input and app and device details. `osName` defaults to "Android" and the nullable fields default
 * to null.
 */
package com.evsaro.baseapp.utils.report

import java.io.Serializable

data class ReportIssueModel(
    var screenCode: Int,
    var screenDescription: String,
    var issueCode: Int,
    var issueDescription: String,
    var screenInfo: Any? = null,
    var userInput: String? = null,
    // app info
    var appName: String,
    var versionName: String,
    var applicationId: String,
    var versionCode: String,
    var variant: String,
    var osName: String = "Android",
    var osVersion: String,
    var deviceName: String,
    var userId: String? = null
) : Serializable
