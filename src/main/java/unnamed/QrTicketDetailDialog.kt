/*
 * Shows a QR ticket full-screen with its id, type, route and validity window, and encodes its QR
 * code as an image. The host must assign onCancelClickListener, which both onCancel and dismiss
 * call. saveAndShareQrImage draws the QR container into a bitmap and writes it as a PNG under
 * external storage. It then offers the file through a share chooser. Without write permission it
 * asks through permissionLauncher, whose granted result calls the method again.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import unnamed.BaseApplication as Application
import com.evsaro.coreapp.R
import com.google.zxing.WriterException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID

class QrTicketDetailDialog(private val qrTicket: QrTicketModel = QrTicketModel()): DialogFragment() {
	/**
	 * Must be assigned before the dialog is cancelled or dismissed, or the lateinit access throws. A
	 * dialog that the framework recreates has neither it nor its ticket, and closes in onViewCreated.
	 */
	lateinit var onCancelClickListener: OnCancelClickListener
	private val binding by lazy { QrTicketDetailBinding.inflate(layoutInflater) }

	/**
	 * Registered during construction, as the result API requires. The callback re-enters
	 * saveAndShareQrImage only when the permission is granted.
	 */
	private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) saveAndShareQrImage(qrTicket.getTicketId()) }

	/**
	 * Runs on back-press or an outside tap, which go through cancel rather than dismiss.
	 */
	override fun onCancel(dialog: DialogInterface) {
		onCancelClickListener.onClick()
		super.onCancel(dialog)
	}

	/**
	 * The close button reaches the listener through this override.
	 */
	override fun dismiss() {
		onCancelClickListener.onClick()
		super.dismiss()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
		= binding.root

	/**
	 * Sets the host activity's window to full brightness, which helps a scanner read the code.
	 * Assigning attributes back is what applies the change to the window.
	 */
	override fun onResume() {
		val brightnessValue = 1f
		val layoutParams = activity?.window?.attributes.also {
			it?.screenBrightness = brightnessValue
		}
		activity?.window?.apply {
			attributes = layoutParams
		}
		ScreenDefinitions.QR_TICKET.logAnalyticsScreenView()
		super.onResume()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Calls super.dismiss directly so the uninitialized listener is never touched.
		if (!::onCancelClickListener.isInitialized) return super.dismiss()

		// Fills the screen with a transparent window background, so only the layout's own drawing
		// shows.
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		binding.apply {
			closeButton.setOnClickListener {
				dismiss()
			}
			ticketIdText.text = qrTicket.getTicketId().toString()
			nameText.text = qrTicket.getTicketTypeName()
			routeText.text = qrTicket.getRouteName()
			validFromText.text = DurationFormatter.format(qrTicket.getActiveFrom(), "dd/MM/yyyy HH:mm")
			validToText.text = DurationFormatter.format(qrTicket.getActiveTo(), "dd/MM/yyyy HH:mm")
			// If encoding fails, the image view stays empty and the rest of the dialog still
			// works.
			try {
				qrImageView.setImageBitmap(
					QrCodeEncoder.encode(qrTicket.getQrCode(), 500, 500)
				)
			} catch (ex: WriterException) {
				ex.printStackTrace()
			}
			// Sharing goes straight to saveAndShareQrImage, which asks for permission itself when
			// it is missing.
			shareButton.setOnClickListener{
				saveAndShareQrImage(qrTicket.getTicketId())
			}
			// The save button gets a listener only when this flag is set; otherwise tapping it
			// does nothing.
			if ((requireContext().applicationContext as Application).appMenu.qrPaymentEnabled) {
				saveButton.setOnClickListener {
					permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				}
			}
		}
	}

	@SuppressLint("StringFormatInvalid")
	private fun saveAndShareQrImage(ticketId: Int){
		StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

		//Save file in device
		val viewForSaving = binding.qrImageContainer
		val newHeight = binding.qrImageContainer.height
		// Takes the container's current laid-out size. A zero width or height would make
		// createBitmap throw.
		var b = Bitmap.createBitmap(binding.qrImageContainer.width, newHeight, Bitmap.Config.ARGB_8888)
		val c = Canvas(b)
		// The background or plain white goes down first, so transparent parts of the view come out
		// opaque in the PNG.
		val bgDrawable = viewForSaving.background
		if (bgDrawable != null) {
			bgDrawable.draw(c)
		} else {
			c.drawColor(Color.WHITE)
		}
		viewForSaving.draw(c)

		val fileName = getString(R.string.qr_ticket) + getString(R.string.underscore) + ticketId + getString(R.string.png_extension)

		val hasPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
		if (hasPermission == PackageManager.PERMISSION_GRANTED) {
			val dirPath = StoragePaths.QR_DIRECTORY

			// The mkdirs result is not checked. If the directory is missing, opening the stream
			// fails and the catch below leaves savingPath null.
			val directory = File(Environment.getExternalStorageDirectory().absolutePath + "/" + dirPath)
			if (!directory.exists()) {
				directory.mkdirs()
			}

			val imageName = if (fileName.isNotEmpty()) "$fileName.png" else "${UUID.randomUUID()}.png"

			val file = File(directory.path, imageName)
			var savingPath : String? = null

			try {
				// PNG is lossless, so the 85 quality value has no effect. The use block closes the
				// stream even if compress throws.
				FileOutputStream(file).use { fOut ->
					b.compress(Bitmap.CompressFormat.PNG, 85, fOut)
					fOut.flush()
				}
				// Set only after a successful write; it gates the sharing step below.
				savingPath = directory.absolutePath
			} catch (e: Exception) {
				e.printStackTrace()
			}

			if (!savingPath.isNullOrEmpty()) {
				//share file
				val dirPath = StoragePaths.QR_DIRECTORY

				val shareImage: String? = imageName
				var imageFile: File? = null
				try {
					imageFile = File(savingPath, shareImage)
				} catch (f: FileNotFoundException) {
					f.printStackTrace()
				}

				if (imageFile != null) {
					val dirPath = StoragePaths.QR_DIRECTORY
					var imageUri: Uri? = null
					try {
						imageUri = Uri.fromFile(imageFile)
					} catch (ex: Exception) {
					}
					if (imageUri != null) {
						val sharingIntent = Intent()
						sharingIntent.action = Intent.ACTION_SEND
						sharingIntent.type = "image/*"
						sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.qr))
						sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.image_saved_downloads))
						sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
						// The chooser lets the user pick the receiving app. The subject and text
						// extras travel alongside the image stream.
						startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_qr_image)))
					}
				}
			}
		} else {
			// A granted permission result re-enters this method through permissionLauncher.
			permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
		}
	}
}
