package unnamed

import android.app.Activity

/** Kept by the NFC ticket screen for the activity whose device settings it reads. */
class SettingsObserver(val activity: Activity)
