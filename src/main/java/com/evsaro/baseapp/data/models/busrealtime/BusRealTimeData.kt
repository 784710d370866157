package com.evsaro.baseapp.data.models.busrealtime

/** The map and where-is-my-bus screens name the RealTimeData bus item so; it is unnamed.BusItem. */
typealias BusRealTimeData = unnamed.BusItem
