/*
 * The JSON body for one user activity log, serialized by Gson. Each SerializedName fixes the JSON
 * key to the current field name, so renaming or minifying a property leaves the wire format
 * unchanged.
 */
package com.evsaro.userlogger.data.model

import com.google.gson.annotations.SerializedName

internal data class UserActivityLogRequest(

    @SerializedName("cityNo")
    val cityNo: Int,

    @SerializedName("clientType")
    val clientType: Int,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("line")
    val line: Int,

    @SerializedName("localDate")
    val localDate: String,

    @SerializedName("localId")
    val localId: Int,

    @SerializedName("messages")
    val messages: String,

    @SerializedName("priority")
    val priority: Int,

    @SerializedName("projectName")
    val projectName: String,

    @SerializedName("tag")
    val tag: String,

    @SerializedName("userAgent")
    val userAgent: String,

    @SerializedName("versionNo")
    val versionNo: String
)
