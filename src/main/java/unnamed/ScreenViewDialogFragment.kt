/*
 * Shows a full-screen dialog built from UpdateCardNameBinding. Its cancel and confirm buttons tell
 * an optional listener and then dismiss the dialog. It logs a Firebase screen view each time it
 * resumes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class ScreenViewDialogFragment : DialogFragment() {

	/**
	 * Inflated once on first access, so every onCreateView call on this fragment instance returns
	 * the same root view.
	 */
	val binding: UpdateCardNameBinding by lazy {
		UpdateCardNameBinding.inflate(layoutInflater)
	}

	/**
	 * When no listener is set, both buttons only dismiss the dialog.
	 */
	var listener: DialogActionListener? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// Logged on every resume, so returning to the dialog counts as another screen view, using
		// AnalyticsScreens.updateCardName as it is at that moment.
		val screen = AnalyticsScreens.updateCardName
		Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
			param(FirebaseAnalytics.Param.SCREEN_NAME, screen.screenName)
			param(FirebaseAnalytics.Param.SCREEN_CLASS, screen.screenClass)
			param("module_name", screen.moduleName)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The window is sized after the view exists so that the dialog fills the screen in both
		// directions instead of keeping its default dialog size.
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
		// A value of 0 leaves both the soft input state and the adjust mode unspecified, so the
		// window's defaults apply.
		dialog?.window?.setSoftInputMode(DEFAULT_FLAG)
		binding.cancelButton.setOnClickListener {
			// The listener is told before the dismiss, so it runs while the dialog is still
			// showing.
			listener?.onDimissed()
			dialog?.dismiss()
		}
		binding.confirmButton.setOnClickListener {
			listener?.onConfirmed()
			dialog?.dismiss()
		}
	}

	companion object {

		const val DEFAULT_FLAG = 0

		/** The index CardNameConfirmClickListener reads before it handles a click; unused. */
		const val DEFAULT_INDEX = 0
	}
}
