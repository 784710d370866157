/*
 * Lets the user supply a photo. The system content picker returns a URI, which is copied into a
 * fixed cache file and shown circle-cropped in the avatar view. photoFile and photoUri hold the
 * latest pick. Each of the three buttons gets a ClickWrapper with its own code, and
 * CaptureUserPhotoLaunchCoroutine starts on create. Every resume logs a screen_view analytics
 * event.
 */
package com.evsaro.baseapp.ui.virtual.photo

import android.net.Uri
import unnamed.ScreenInfo
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.io.File
import kotlinx.coroutines.launch
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.AnalyticsScreens
import unnamed.BaseActivity
import unnamed.CaptureUserPhotoLaunchCoroutine
import unnamed.ClickWrapper
import unnamed.PtvCaptureUserPhotoActivityBinding

class CaptureUserPhotoActivity : BaseActivity() {

    val binding by lazy { PtvCaptureUserPhotoActivityBinding.inflate(layoutInflater) }
    val viewModel: CaptureUserPhotoViewModel by viewModels()

    var photoFile: File? = null
    var photoUri: Uri? = null

    /**
     * Registering in a property initializer makes registration happen before the activity is
     * started, which the Activity Result API requires.
     */
    val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> onPhotoPicked(uri) }

    /** The picked picture becomes the photo to upload (a copy in the cache) and is shown. */
    fun onPhotoPicked(uri: Uri?) {
        // GetContent delivers null when the picker is cancelled, which leaves the previous photo
        // and file in place.
        uri ?: return
        photoUri = uri
        // Because the name "user_photo.jpg" is fixed, each pick overwrites the single cached copy
        // instead of adding a new file.
        photoFile = File(cacheDir, "user_photo.jpg").also { file ->
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        // Shown as the camera result is (TaggedCallback): loaded by Glide, cropped to a circle.
        Glide.with(this).load(uri).circleCrop().into(binding.avatarImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (binding.include.tvUploadQrTitle as MaterialTextView).text = this.getString(R.string.capture_photo)
        (binding.include.button as MaterialButton).setOnClickListener(ClickWrapper(this, 0))
        binding.buttonUpload.setOnClickListener(ClickWrapper(this, 1))
        binding.buttonContinue.setOnClickListener(ClickWrapper(this, 2))

        lifecycleScope.launch { CaptureUserPhotoLaunchCoroutine(this@CaptureUserPhotoActivity).start() }
    }

    override fun onResume() {
        super.onResume()
        val screen: ScreenInfo = AnalyticsScreens.capturePhoto
        val analytics: FirebaseAnalytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        // Returning from the picker resumes the activity again, so each pick also logs another
        // screen_view.
        analytics.logEvent("screen_view", builder.bundle)
    }
}
