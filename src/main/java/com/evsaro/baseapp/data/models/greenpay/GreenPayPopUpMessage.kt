package com.evsaro.baseapp.data.models.greenpay

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A GreenPay service message shown to the user as a dialog: its title and text. */
@Parcelize
data class GreenPayPopUpMessage(
    @SerializedName("title")
    @Expose
    @JvmField
    val title: String?,
    @SerializedName("message")
    @Expose
    @JvmField
    val message: String?
) : Parcelable
