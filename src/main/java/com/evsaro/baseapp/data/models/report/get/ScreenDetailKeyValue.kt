package com.evsaro.baseapp.data.models.report.get

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One key/value detail of a reported screen issue (e.g. mifareId and its value). */
@Parcelize
data class ScreenDetailKeyValue(
    @SerializedName("Key")
    @Expose
    val key: String?,
    @SerializedName("Value")
    @Expose
    val value: String?
) : Parcelable
