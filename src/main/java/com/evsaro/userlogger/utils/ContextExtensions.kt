package com.evsaro.userlogger.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The device id sent with each log (empty where the device has none).
 */
@SuppressLint("HardwareIds")
internal fun Context.getAndroidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * Names the app that wrote the log: its package name.
 */
internal fun Context.getProjectName(): String = packageName

/**
 * The app's version name (empty where the package declares none).
 */
internal fun Context.versionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""
