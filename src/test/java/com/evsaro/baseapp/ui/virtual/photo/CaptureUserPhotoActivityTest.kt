package com.evsaro.baseapp.ui.virtual.photo

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.coreapp.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.DeviceWithBackend
import start.logIn
import start.pressDialogButton
import start.runUntil

/**
 * The user's photo, as the virtual card sale opens the photo step (the screen that opens it
 * is that job's). The picture comes from a file, where a device's camera or gallery would hand it
 * over.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureUserPhotoActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun aPhotoIsAskedForThenTheUploadedOneIsTheProfilesPhoto() {
        logIn(app, "5551234567", "Secret123")
        val screen = Robolectric.buildActivity(CaptureUserPhotoActivity::class.java).setup().get()

        screen.binding.buttonContinue.performClick()
        assertTrue(screen.getString(R.string.please_upload_photo) in pressDialogButton(screen, R.id.button_negative))

        val picture = File(app.cacheDir, "picked.png")
        // A 1x1 PNG, as a camera or gallery would hand a picture over.
        picture.writeBytes(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0))
        screen.onPhotoPicked(Uri.fromFile(picture))
        screen.binding.buttonContinue.performClick()
        assertTrue(screen.getString(R.string.upload_success) in pressDialogButton(screen, R.id.button_negative))
        runUntil { screen.isFinishing.takeIf { it } }

        // The profile shows the photo that the server now holds.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val photo = runUntil { profile.viewModel.messageState.value.takeIf { it.isNotEmpty() } }
        assertEquals(java.util.Base64.getEncoder().encodeToString(picture.readBytes()), photo)
    }
}
