/*
 * Names the two kinds of list the select screen can show. Each is tied to the row type it holds
 * and is parcelable, so it can travel in fragment arguments.
 */
package com.evsaro.baseapp.ui.common.selectlist

import android.os.Parcelable
import com.evsaro.baseapp.data.models.activestations.ActiveStationModel
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import kotlinx.parcelize.Parcelize

sealed class SelectListType<out T : Parcelable> : Parcelable {

    @Parcelize
    object Route : SelectListType<RouteCodeResult>()

    @Parcelize
    object Station : SelectListType<ActiveStationModel>()
}
