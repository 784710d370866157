/*
 * Handles clicks on the card application personal-info screen; the action code picks the job: 0
 * previews the photo, 1 validates and submits the form, 2 expands the bottom sheet, 3 starts a
 * camera capture, and any other value opens a date picker. The capture branch stores photoFile and
 * photoUri on the fragment, and the preview and submit branches read them, so a capture must
 * happen before either can use a photo. Submission writes the fields into viewModel.cardsCache,
 * adds the photo as a Base64 JPEG and then calls handleAction(PERSONAL_INFO).
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.evsaro.coreapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// action selects which of the fragment's views this listener handles
class PersonalInfoClickListener(
    val fragment: CardApplicationPersonInfoFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Does nothing until a capture has set photoUri.
            0 -> fragment.photoUri?.let { uri ->
                ImagePreviewDialog().showPreview(uri, fragment.parentFragmentManager)
            }
            1 -> {
                fragment.binding!!.apply {
                    // Earlier errors are cleared first, so only a failure from this pass stays
                    // visible.
                    identityInput.clearError()
                    nameInput.clearError()
                    surnameInput.clearError()
                    birthDateInput.clearError()
                    phoneInput.clearError()
                    // Spaces are stripped before the length check, so "123 456 789 01" counts as
                    // 11 characters and passes.
                    val identity = identityInput.editText?.text.toString().replace(" ", "").trim()
                    val name = nameInput.editText?.text.toString().trim()
                    val surname = surnameInput.editText?.text.toString().trim()
                    val birthDate = birthDateInput.editText?.text.toString()
                    val phone = phoneInput.editText?.text.toString().trim()
                    val cardType = cardTypeInput.editText?.text.toString()
                    // The checks run in a fixed order and stop at the first failure, so only one
                    // field or dialog reports a problem per tap.
                    val validated = when {
                        identity.isEmpty() -> {
                            identityInput.setError(fragment.getString(R.string.can_not_be_empty))
                            false
                        }
                        identity.length != 11 -> {
                            identityInput.setError(fragment.getString(R.string.your_identity_lenght_wrong_error))
                            false
                        }
                        name.isEmpty() -> {
                            nameInput.setError(fragment.getString(R.string.can_not_be_empty))
                            false
                        }
                        surname.isEmpty() -> {
                            surnameInput.setError(fragment.getString(R.string.can_not_be_empty))
                            false
                        }
                        birthDate.isEmpty() -> {
                            birthDateInput.setError(fragment.getString(R.string.can_not_be_empty))
                            false
                        }
                        phone.isEmpty() -> {
                            phoneInput.setError(fragment.getString(R.string.can_not_be_empty))
                            false
                        }
                        // A null from normalizePhone marks the number as invalid; the same call is
                        // repeated when the number is stored.
                        normalizePhone(phone) == null -> {
                            phoneInput.setError(fragment.getString(R.string.phone_number_not_valid))
                            false
                        }
                        // Card type and photo problems appear as dialogs instead of field errors,
                        // because neither has a text error slot here.
                        cardType.isEmpty() -> {
                            fragment.baseActivity()?.showWarningDialog(fragment.getString(R.string.attention), fragment.getString(R.string.please_select_card_type))
                            false
                        }
                        fragment.photoFile == null -> {
                            fragment.baseActivity()?.showWarningDialog(fragment.getString(R.string.attention), fragment.getString(R.string.please_upload_photo))
                            false
                        }
                        else -> true
                    }
                    // The cache is written only after every check has passed.
                    if (validated) {
                        val cacheObject = fragment.viewModel.cardsCache
                        cacheObject.userIdentity = identity
                        // The names are read again from the fields without the trim applied during
                        // validation.
                        cacheObject.firstName = nameInput.editText?.text.toString()
                        cacheObject.lastName = surnameInput.editText?.text.toString()
                        val txtDate = birthDateInput.editText?.text.toString()
                        // Both formats use the default time zone, so "05/03/1990" becomes
                        // "1990-03-05T00:00:00Z".
                        val serverSentFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("tr"))
                        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale("tr"))
                        // If parsing fails, the current date stays in place and is sent as the
                        // birth date.
                        var formattedDate = Date()
                        try {
                            formattedDate = dateFormat.parse(txtDate) ?: Date()
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                        cacheObject.birthDate = serverSentFormat.format(formattedDate)
                        cacheObject.mobile = normalizePhone(phoneInput.editText?.text.toString()) ?: ""
                        // The non-null assertion holds because validation rejected a null
                        // photoFile.
                        val photoFile = this@PersonalInfoClickListener.fragment.photoFile!!
                        val img: Bitmap
                        var encoded: String? = null
                        try {
                            // If decoding fails, the exception is swallowed and encoded stays
                            // null, which leads to the retake warning below.
                            img = BitmapFactory.decodeFile(photoFile.path)
                            val baos = ByteArrayOutputStream()
                            // Compressed at JPEG quality 20 of 100 before Base64 encoding.
                            img.compress(Bitmap.CompressFormat.JPEG, 20, baos)
                            val b: ByteArray = baos.toByteArray()
                            encoded = Base64.encodeToString(b, Base64.DEFAULT)
                        } catch (e: Exception) {
                        }
                        // The next step is triggered only when a photo was actually encoded.
                        if (encoded == null) {
                            fragment.baseActivity()?.showWarningDialog(fragment.getString(R.string.attention), fragment.getString(R.string.please_try_take_photo_again))
                        } else {
                            cacheObject.userPhoto = encoded
                            fragment.viewModel.handleAction(
                                DeliveryInfoStep.PERSONAL_INFO
                            )
                        }
                    }
                }
            }
            2 -> fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            3 -> {
                val activity = fragment.requireActivity()
                // Assumes the host activity is a BaseActivity; any other host throws
                // ClassCastException.
                val baseActivity = activity as BaseActivity
                var cameraPermissionGranted = true
                // When the camera permission is missing, the request is launched and nothing else
                // happens, so the user has to tap again after granting it.
                if (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    baseActivity.registerLauncher.launch(Manifest.permission.CAMERA)
                    cameraPermissionGranted = false
                }
                if (cameraPermissionGranted) {
                    // API 33 and later use READ_MEDIA_IMAGES; older versions use the external
                    // storage permissions.
                    val imagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                    if (ContextCompat.checkSelfPermission(baseActivity, imagePermission) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            baseActivity.registerLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            baseActivity.registerLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            baseActivity.registerLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    } else {
                        // Cleared first so that a failed createTempFile leaves no stale file for
                        // submission to pick up.
                        fragment.photoFile = null
                        try {
                            // The file goes in the app-specific pictures directory; an IOException
                            // leaves photoFile null.
                            fragment.photoFile = File.createTempFile(
                                "IMG_",
                                ".jpg",
                                fragment.requireActivity()
                                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            )
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        var uri: Uri? = null
                        if (fragment.photoFile != null) {
                            // The authority must match the one the FileProvider is declared under,
                            // or getUriForFile throws.
                            uri = FileProvider.getUriForFile(
                                fragment.requireContext(),
                                fragment.requireContext().packageName + ".provider",
                                fragment.photoFile!!
                            )
                            fragment.photoUri = uri
                        }
                        // The launcher is started only when a URI could be built.
                        uri?.let { fragment.photoPickerLauncher.launch(it) }
                    }
                }
            }
            else -> DatePickerFragment().let { datepicker ->
                fragment.childFragmentManager.setFragmentResultListener(
                    "result_date_picker_date", fragment, DatePickerResultListener(fragment)
                )
                // The result listener is registered before the picker is shown, so the date picked
                // under "result_date_picker_date" reaches DatePickerResultListener while the
                // fragment is alive.
                DatePickerFragment.showDatePicker(datepicker, fragment.childFragmentManager)
            }
        }
    }
}
