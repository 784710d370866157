/*
 * Holds the parcelable parameters for a dialog. Title and description must be given; the icon,
 * icon color, button labels and cancelability have defaults.
 */
package com.evsaro.baseapp.ui.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class CustomDialog {

    class Builder {

        @Parcelize
        data class CustomDialogParams(
            val title: String?,
            val description: String,
            val iconId: Int = 0,
            val iconColor: Int = 0,
            val positiveButtonText: String = "",
            val negativeButtonText: String = "",
            val isCancelable: Boolean = true
        ) : Parcelable
    }
}
