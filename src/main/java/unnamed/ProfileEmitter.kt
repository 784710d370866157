/*
 * Applies one profile screen update per emitted value, and the kind fixed at construction decides
 * how the value is read. Kind 0 fills the name, uid and toolbar from a LogonModel, and kind 1
 * routes a FeedbackMessage to progress or UI-event handling. Any other kind treats the value as a
 * Base64 image string. A value of the wrong type for the kind makes its cast throw
 * ClassCastException.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.appcompat.content.res.AppCompatResources
import com.evsaro.baseapp.ui.common.profile.ProfileActivity
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

class ProfileEmitter(private val activity: ProfileActivity, private val kind: Int) :
  FlowCollector<Any?> {
  override suspend fun emit(`value`: Any?) {
    when (kind) {
      0 -> {
            val state = `value` as LogonModel
        val binding =activity.binding
        binding.nameText.text = "${state.userFName} ${state.userLName}"
        binding.uidText.text = state.userUID.toString()
        val reportItem = binding.toolbar.menu.findItem(R.id.report_button)
        // Report access comes from the application's menu settings, so the application context
        // must be a BaseApplication.
        val reportEnabled = (activity.applicationContext as BaseApplication).appMenu.canReportIssue()
                if(reportEnabled) {
                    reportItem.isEnabled = true
                    reportItem.isVisible = true
            ViewUtils.show(binding.btnPastReports)
            binding.btnPastReports.setOnClickListener (ProfileClickListener(activity, 0))
        }
                else {
                    reportItem.icon = AppCompatResources.getDrawable(activity.applicationContext,R.drawable.ic_full_transparent)
                    reportItem.isEnabled = false
                    reportItem.isVisible = false
                }

                // The delete-account entry is shown only for one fixed email address, and no
                // branch here hides it again.
                if(state.userEmail == "store.reviewer@demo.example")
            ViewUtils.show(binding.menuDeleteAccount)


        // The listener is built with the current LogonModel, so each new state replaces the
        // previous listener.
        binding.toolbar.setOnMenuItemClickListener (CallbackDispatcher(7, activity, state))
    }
      1 -> {
                val feedbackMessage = `value` as FeedbackMessage
                // ErrorFeedback carries a progress flag. The other two types carry a
                // ProfileDefaults event, and any other message is ignored.
                if(feedbackMessage is ErrorResult2) {
                    activity.handleUiEvent(feedbackMessage.message as ProfileDefaults)
                } else if (feedbackMessage is ErrorFeedback) {
                    if(feedbackMessage.show) activity.showProgress() else activity.hideProgress()
                } else if(feedbackMessage is FormSentSuccess){
                    activity.handleUiEvent(feedbackMessage.message as ProfileDefaults)
                }
            }
      else -> {
          val base64Image = `value` as String
                // An empty string leaves the current image and its tint untouched.
                if(base64Image.isNotEmpty())
                    try {
                        // The tint is cleared before decoding, so it stays cleared even if
                        // decoding then fails.
                        activity.binding.profileImage.imageTintList = null
                        val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
                        val decodedImage = BitmapFactory.decodeByteArray(imageBytes,0,imageBytes.size)
        
                        Glide.with(activity.applicationContext).asDrawable().load(decodedImage)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .circleCrop().into(activity.binding.profileImage)
                    } catch (e: Exception) {
                        println()
                    }
            }
    }
  }
}
