/*
 * Click listener for GreenPayActivity whose behaviour is fixed by actionType at construction: 0
 * finishes the activity and 1 opens the operator-list sheet. Every other value checks the entered
 * operator and phone before calling the view model's getTopUpData. It reads the activity's
 * binding, items and viewModel at click time, so the binding must already be inflated.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evsaro.baseapp.ui.common.payment.greenpay.GreenPayActivity
import com.evsaro.coreapp.R
import com.evsaro.logger.Logger
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class GreenPayClickListener(
    private val activity: GreenPayActivity,
    private val actionType: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType) {
            0 -> {
                Logger.logInfo(activity, "BaseActivity", "User preesed back button")
                activity.finish()
            }
            1 -> {
                val items = activity.items
                // When items is null the click does nothing.
                items?.let {
                    val bottomSheetFragment = OperatorListDialogFragment().apply {
                        arguments = Bundle().apply {
                            // Each item is cast to Parcelable, so a non-Parcelable entry throws
                            // ClassCastException here.
                            putParcelableArrayList("gsm_operator_parcable_list", ArrayList(items.map { it as android.os.Parcelable }))
                        }
                        operatorAdapter = this@GreenPayClickListener.activity
                    }
                    with(activity.supportFragmentManager.beginTransaction()) {
                        add(bottomSheetFragment, "PhoneOperatorBottomSheetDialogFragment")
                        commit()
                    }
                }
            }
            else -> {
                // The keyboard is hidden before validation, so this happens on both the success
                // and the error path.
                val iMm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                iMm.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)

                val selectedOperator = activity.binding.operatorText.text.toString()
                val userPhone = activity.binding.phoneInputText.text.toString()

                // All non-digits are removed: "053 212-3456" becomes "0532123456", which passes
                // the check below, while "532 123 4567" becomes "5321234567" and fails it for
                // lacking the leading 0.
                val userInputPhoneNo = Pattern.compile("\\D")
                    .matcher(userPhone).replaceAll("")

                var formatterPhone = ""
                val mobile: java.util.regex.Pattern =
                    java.util.regex.Pattern.compile("^0\\d{9}$")
                val matcher: Matcher = mobile.matcher(userInputPhoneNo)
                // Only a 0 followed by exactly nine digits is kept. Any other input leaves
                // formatterPhone empty, which sends the click to the error branch.
                if(matcher.matches()) {
                    formatterPhone = userInputPhoneNo
                }

                Logger.logInfo(activity, "GreenPayActivity", "Selected operator -> $selectedOperator , Input UserPhone -> $userInputPhoneNo , Formatter Phone -> $formatterPhone")

                if(selectedOperator.isNotEmpty() && formatterPhone.isNotEmpty()) {
                    activity.viewModel.getTopUpData(
                        operator = selectedOperator,
                        userPhoneNumber = formatterPhone
                    )
                } else {
                    // The error is shown on the phone field even when only the operator is
                    // missing.
                    val errorMessage: String = activity.getString(R.string.can_not_be_empty)

                    activity.binding.phoneInputLayout.requestFocus()
                    activity.binding.phoneInputLayout.isErrorEnabled = true
                    activity.binding.phoneInputLayout.error = errorMessage
                }
            }
        }
    }

}
