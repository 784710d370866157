/*
 * Drives the settings screen, where the user picks language, theme and map type and grants
 * location, notification and camera permissions. onCreate wires each button to an ActivityLauncher
 * picker; the picker's onResult writes through the view model and then refreshes the matching
 * label with applyThemeMode or updateMapTypeLabel. Permission buttons call requestPermission, and
 * BaseActivity reports the outcome to onPermissionResult, which switches the granted buttons to
 * their granted look through the show*Granted helpers. The binding is lazy and is first inflated
 * by setContentView in onCreate, so the helpers depend on that having run. onResume logs a
 * screen_view analytics event each time the screen comes back to the foreground.
 */
package com.evsaro.baseapp.ui.common.settings

import android.Manifest.permission
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.evsaro.coreapp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import unnamed.ActivityLauncher
import unnamed.AnalyticsScreens
import unnamed.BaseActivity
import unnamed.DarkModeState
import unnamed.MainViewModelState
import unnamed.MapPreferencesActions
import unnamed.SettingsBinding
import unnamed.requestPermission
import unnamed.show

class SettingsActivity : BaseActivity() {

    /**
     * Inflated on first access; one instance is shared by setContentView and every later binding
     * call.
     */
    val binding by lazy { SettingsBinding.inflate(layoutInflater) }

    val viewModel: SettingsViewModel by viewModels()

    /**
     * isGranted covers the whole permissions list, and each permission group updates only its own
     * button. A denial changes nothing, so the button keeps its grant text and listener and can be
     * tapped again. Either location permission counts, although the button only requests the fine
     * one.
     */
    override fun onPermissionResult(permissions: List<String>, isGranted: Boolean) {
        super.onPermissionResult(permissions, isGranted)
        if (isGranted && (permissions.contains(permission.ACCESS_COARSE_LOCATION) || permissions.contains(
                permission.ACCESS_FINE_LOCATION
            ))
        ) {
            showLocationPermissionGranted()
        }

        if (isGranted && permissions.contains(permission.POST_NOTIFICATIONS)) {
            showNotificationPermissionGranted()
        }

        if (isGranted && permissions.contains(permission.CAMERA)) {
            showCameraPermissionGranted()
        }
    }

    /**
     * Gives the camera button the granted text in the secondary colour. It runs both from
     * onCreate, when the permission is already held, and from onPermissionResult after a grant.
     */
    fun showCameraPermissionGranted() {
        binding.buttonCameraPermission.text = getString(R.string.permission_granted)
        binding.buttonCameraPermission.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        binding.buttonCameraPermission.show()
    }

    /**
     * Same granted styling as the camera button, applied to the location button.
     */
    fun showLocationPermissionGranted() {
        binding.buttonLocationPermission.text = getString(R.string.permission_granted)
        binding.buttonLocationPermission.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        binding.buttonLocationPermission.show()
    }

    /**
     * Same granted styling, applied to the notification button; onCreate also uses it below
     * Android 13, where no runtime prompt exists.
     */
    fun showNotificationPermissionGranted() {
        binding.buttonNotificationPermission.text = getString(R.string.permission_granted)
        binding.buttonNotificationPermission.setTextColor(ContextCompat.getColor(this, R.color.secondary_text))
        binding.buttonNotificationPermission.show()
    }

    /**
     * These are the integer map-type values stored through mapPreferencesActions. The map-type
     * picker converts its MapType result into one of them, and updateMapTypeLabel converts them
     * back to text.
     */
    object DEFAULT_FLAG {
        const val MAP_NORMAL = 1
        const val MAP_SATELLITE = 2
        const val MAP_HYBRID = 4
    }

    /**
     * This runs again on every return to the screen, for example after a picker closes, so one
     * visit can log several screen_view events.
     */
    override fun onResume() {
        super.onResume()
        val screen = AnalyticsScreens.settings
        val analytics: FirebaseAnalytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", builder.bundle)
    }

    /**
     * Reads the theme from the view model each time it runs, so any new preference must be written
     * before it is called. setDefaultNightMode applies app-wide, and AppCompat may recreate
     * activities whose mode changes.
     */
    fun applyThemeMode() {
        when (viewModel.themeMode) {
            DarkModeState.DARK_MODE -> {
                binding.themeModeLabel.setText(R.string.dark_mode)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            DarkModeState.LIGHT_MODE -> {
                binding.themeModeLabel.setText(R.string.light_mode)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            DarkModeState.SYSTEM_MODE -> {
                binding.themeModeLabel.setText(R.string.system_mode)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }

    /**
     * Any stored value outside the three flags falls back to the standard label; for example, a
     * stored 3 shows "standart".
     */
    fun updateMapTypeLabel() {
        binding.mapTypeLabel.text = when (viewModel.mapPreferencesActions.getMapType()) {
            DEFAULT_FLAG.MAP_NORMAL -> {
                getString(R.string.standart)
            }
            DEFAULT_FLAG.MAP_SATELLITE -> {
                getString(R.string.satellite)
            }
            DEFAULT_FLAG.MAP_HYBRID -> {
                getString(R.string.hybrid)
            }
            else -> {
                getString(R.string.standart)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.run {

            // This is a var because the language click listener captures it, and onResult replaces
            // it so the next launch preselects the latest choice.
            var selectedLanguage = viewModel.getCurrentLanguage()
            // "Device" means the language follows the device setting
            if (selectedLanguage.value == "Device") {
                selectedLanguage = BaseActivity.getDeviceLanguage(this@SettingsActivity)
            }
            languageValue.text = selectedLanguage.value

            // onResult only updates the local variable and the label shown here.
            languageButton.setOnClickListener {
                ActivityLauncher.selectedLanguage(
                    this@SettingsActivity, selectedLanguage,
                    onResult = { language ->
                        selectedLanguage = language
                        languageValue.text = selectedLanguage.value
                    },
                    onDismiss = {}).launch(selectedLanguage)
            }

            toolbar.navigationIcon = ContextCompat.getDrawable(this@SettingsActivity, R.drawable.ic_baseline_arrow_back_24)
            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Here `this` is the binding, so `title` is the toolbar title view rather than the
            // activity title.
            this.title.text = getString(R.string.app_name)

            // This also calls setDefaultNightMode on every create, not just when the label is set.
            applyThemeMode()

            // The picker opens with the stored integer. On a result, the choice is saved first and
            // the label is refreshed afterwards, because updateMapTypeLabel reads the stored value
            // back.
            mapTypeButton.setOnClickListener {
                ActivityLauncher.selectMapType(this@SettingsActivity, onResult = { mapType ->
                    when (mapType) {
                        MapPreferencesActions.MapType.HYBRID -> {
                            viewModel.mapPreferencesActions.setMapType(DEFAULT_FLAG.MAP_HYBRID)
                        }
                        MapPreferencesActions.MapType.SATELLITE -> {
                            viewModel.mapPreferencesActions.setMapType(DEFAULT_FLAG.MAP_SATELLITE)
                        }
                        MapPreferencesActions.MapType.NORMAL -> {
                            viewModel.mapPreferencesActions.setMapType(DEFAULT_FLAG.MAP_NORMAL)
                        }
                    }
                    updateMapTypeLabel()
                }, onDismiss = {}).launch(viewModel.mapPreferencesActions.getMapType())
            }

            updateMapTypeLabel()

            // editPrefs must write before applyThemeMode runs, because applyThemeMode reads
            // themeMode back from the preferences; the opposite order would apply the old theme.
            themeButton.setOnClickListener {
                ActivityLauncher.selectThemeMode(
                    this@SettingsActivity,
                    viewModel.themeMode,
                    onResult = { darkModeState ->
                        viewModel.editPrefs { setDarkMode(darkModeState) }
                        applyThemeMode()
                    },
                    onDismiss = {}).launch(
                    viewModel.themeMode
                )
            }


            // Location Permission
            if (hasLocationPermissions()) {
                // If a location permission is already held, the button starts out in the granted
                // state.
                showLocationPermissionGranted()
            } else {
                // Otherwise the button is enabled and requests fine location; the result comes
                // back through onPermissionResult.
                buttonLocationPermission.apply {
                    text = getString(R.string.grant_permission)
                    setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.primary_text))
                    isEnabled = true
                    setOnClickListener {
                        this@SettingsActivity.requestPermission(permission.ACCESS_FINE_LOCATION)
                    }
                }
            }

            // Notification Permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    this@SettingsActivity,
                    permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Only on Android 13 or later with the permission missing; older versions have no
                // runtime notification permission, so they take the granted branch.
                buttonNotificationPermission.apply {
                    text = getString(R.string.grant_permission)
                    setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.primary_text))
                    isEnabled = true
                    setOnClickListener {
                        this@SettingsActivity.requestPermission(permission.POST_NOTIFICATIONS)
                    }
                }
            } else {
                showNotificationPermissionGranted()
            }

            // Camera Permission
            if (ContextCompat.checkSelfPermission(
                    this@SettingsActivity,
                    permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Shown whenever the camera permission is not held, on every API level.
                buttonCameraPermission.apply {
                    text = getString(R.string.grant_permission)
                    setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.primary_text))
                    isEnabled = true
                    setOnClickListener {
                        this@SettingsActivity.requestPermission(permission.CAMERA)
                    }
                }
            } else {
                showCameraPermissionGranted()
            }
        }
    }
}
