/*
 * Handles a click on the login or the registration button, chosen by action: 0 casts the host to
 * LoginActivity and the payload to LoginBinding, and any other value casts them to
 * RegisterActivity and LayoutRegisterBinding. Each branch checks its form fields in a fixed order
 * and stops at the first failure by setting an error on that field's layout. Only when every check
 * passes does it build a request and launch LoginResultHandler or RegisterRequestContinuation on
 * the view model's io context. The flag is not read here; it is handed to those handlers
 * unchanged.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.asiscomponents.AsisLoadingButton
import kotlinx.coroutines.launch
import com.evsaro.baseapp.ui.common.login.LoginActivity
import com.evsaro.baseapp.ui.common.register.RegisterActivity
import com.evsaro.coreapp.R

/**
 * The casts in onClick are unchecked, so an action that does not fit its target and payload fails
 * with a ClassCastException at click time.
 */
class ButtonClickHandler(
    val action: Int,
    val target: BaseActivity,
    val payload: Any,
    val flag: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        val mode = action
        val data = payload
        val host = target
        when (mode) {
            0 -> {
                val activity = host as LoginActivity
                val loginBinding = data as LoginBinding

                // A missing city_code resource is only logged, and active then keeps whatever
                // value it already had.
                try {
                    val cityCode = activity.resources.getString(R.string.city_code)
                    // When the resource reads "183", active is cleared. That value is later passed
                    // to LoginResultHandler.
                    if (cityCode == "183") {
                        activity.active = false
                    }
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                }
                // The VIRTUAL_CARD feature decides whether the first field accepts a phone number
                // as well as an e-mail. It changes both the error texts and the validity test
                // below.
                val virtualCardEnabled = (activity.applicationContext as BaseApplication)
                    .appMenu.hasFeature(FeatureType.VIRTUAL_CARD)

                val binding = activity.binding
                val emailEditText = binding.phoneEdittext
                val emailLayout = binding.phoneTil
                val passwordEditText = binding.otpEdittext
                val passwordLayout = binding.otpTil

                val valid: Boolean

                // The checks run in this order: empty identifier, empty password, bad identifier,
                // short password. The first one that fails sets its error, focuses its field and
                // makes valid false.
                valid = if (emailEditText.text.isNullOrEmpty()) {
                    if (virtualCardEnabled) {
                        emailLayout.setError(activity.getString(R.string.can_not_be_empty))
                    } else {
                        emailLayout.setError(activity.getString(R.string.please_enter_mail_address))
                    }
                    emailEditText.requestFocus()
                    false
                } else if (passwordEditText.text.isNullOrEmpty()) {
                    passwordLayout.setError(activity.getString(R.string.please_enter_password))
                    passwordEditText.requestFocus()
                    false
                } else {
                    val step1Email = emailEditText.text.toString()
                    // Drop every whitespace character before validating
                    val email = step1Email.filterNot { it.isWhitespace() }
                    val isValidEmail =
                        email.isNotEmpty() && !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

                    if (if (virtualCardEnabled) email.let(::normalizePhone) == null && !isValidEmail else !isValidEmail) {
                        if (virtualCardEnabled) {
                            emailLayout.setError(activity.getString(R.string.please_enter_valid_email_or_phone))
                        } else {
                            emailLayout.setError(activity.getString(R.string.please_enter_valid_email))
                        }
                        emailEditText.requestFocus()
                        false
                    } else if (passwordEditText.text!!.length < 6) {
                        passwordLayout.setError(activity.getString(R.string.invalid_password))
                        passwordEditText.requestFocus()
                        false
                    } else {
                        true
                    }
                }

                if (valid) {
                    val loginButton = loginBinding.btnValidate
                    // Disabling the button stops a second submit while the request runs. Nothing
                    // in this method enables it again.
                    loginButton.setEnabled(false)
                    val loginViewModel = activity.viewModel

                    // The values are read again from loginBinding rather than activity.binding.
                    // The password is trimmed only at this point, after its length was checked.
                    val phoneNumberRaw = loginBinding.phoneEdittext.text.toString().filterNot { it.isWhitespace() }
                    val passwordRaw = loginBinding.otpEdittext.text.toString().trim()
                    val active = activity.active
                    val raw = phoneNumberRaw
                    val isValid = raw.isNotEmpty() && !raw.isBlank() && Patterns.EMAIL_ADDRESS.matcher(raw).matches()
                    // Anything that is not an e-mail address is sent as a phone number when it parses as one
                    val extractedPhone = (if (isValid) raw else raw.let(::normalizePhone)) ?: raw
                    // android_id comes from Settings.Secure and is sent as the device id. That
                    // lookup can return null.
                    val appId = Settings.Secure.getString(activity.contentResolver, "android_id")
                    val request = LogonRequest(extractedPhone, passwordRaw, deviceId = appId)

                    // The request runs inside viewModelScope on the io context, so it is cancelled
                    // with the view model, and onClick returns without waiting.
                    loginViewModel.viewModelScope.launch(loginViewModel.dispatchers.ioCoroutineContext) {
                        LoginResultHandler(loginViewModel, request, active, flag).handle()
                    }
                }

                // The clicked view's own context and window token are used, so the keyboard closes
                // whether or not validation passed.
                val iBinder = view.context
                val windowToken = view.windowToken
                (iBinder.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(windowToken, 0)
            }
            else -> {
                // Every action other than 0 lands here, so registration is the default branch.
                val activity = host as RegisterActivity
                val registerBinding = data as LayoutRegisterBinding

                // Old errors are cleared first, because each failed check below sets only the one
                // error it finds.
                activity.clearViewErrors()
                val binding = activity.binding
                val nameEditText = binding.nameInputEditText
                val nameLayout = binding.nameInput
                val surnameEditText = binding.surnameInputEditText
                val surnameLayout = binding.surnameInput
                val phoneEditText = binding.phoneNumberInputEditText
                val phoneLayout = binding.phoneNumberInput
                val emailEditText = binding.emailInputEditText
                val emailLayout = binding.emailInput
                val passwordEditText = binding.passwordInputEditText
                val passwordLayout = binding.passwordInput
                val passwordConfirmEditText = binding.rePasswordInputEditText
                val passwordConfirmLayout = binding.rePasswordInput
                val kvkkCheckBox = binding.kvkkCheckBox

                // The nested whens check, in order: name, surname, phone presence, phone format,
                // e-mail, password, confirmation, password rules, match, one-letter names and the
                // kvkk box. The first failure yields false.
                val validated = when {
                    nameEditText.text.isNullOrEmpty() -> {
                        nameLayout.setError(activity.getString(R.string.can_not_be_empty))
                        false
                    }
                    surnameEditText.text.isNullOrEmpty() -> {
                        surnameLayout.setError(activity.getString(R.string.can_not_be_empty))
                        false
                    }
                    phoneEditText.text.isNullOrEmpty() -> {
                        phoneLayout.setError(activity.getString(R.string.can_not_be_empty))
                        false
                    }
                    else -> {
                        // normalizePhone returning null and returning an empty string both count
                        // as an invalid phone.
                        val phone = phoneEditText.text.toString().let(::normalizePhone)
                        if (phone.isNullOrEmpty()) {
                            phoneLayout.setError(activity.getString(R.string.phone_number_not_valid))
                            false
                        } else {
                            when {
                                emailEditText.text.isNullOrEmpty() -> {
                                    emailLayout.setError(activity.getString(R.string.can_not_be_empty))
                                    false
                                }
                                else -> {
                                    val email = emailEditText.text.toString().trim()
                                    // Here the e-mail is only trimmed before matching, while the
                                    // login branch strips every whitespace character.
                                    if (!(email.isNotEmpty() && !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                                        emailLayout.setError(activity.getString(R.string.invalid_mail_adress))
                                        false
                                    } else {
                                        when {
                                            passwordEditText.text.isNullOrEmpty() -> {
                                                passwordLayout.setError(activity.getString(R.string.can_not_be_empty))
                                                false
                                            }
                                            passwordConfirmEditText.text.isNullOrEmpty() -> {
                                                passwordConfirmLayout.setError(activity.getString(R.string.can_not_be_empty))
                                                false
                                            }
                                            !PasswordValidator.isValidPassword(passwordEditText.text.toString()) -> {
                                                passwordLayout.setError(activity.getString(R.string.password_inappropriate))
                                                false
                                            }
                                            // Both fields are compared after trim, so "abc1 " and
                                            // "abc1" count as matching here.
                                            passwordEditText.text.toString().trim() != passwordConfirmEditText.text.toString().trim() -> {
                                                passwordConfirmLayout.setError(activity.getString(R.string.passwords_not_match))
                                                false
                                            }
                                            // A one-character name or surname is reported only
                                            // after all password checks pass.
                                            nameEditText.text!!.length == 1 -> {
                                                nameLayout.setError(activity.getString(R.string.name_not_valid))
                                                false
                                            }
                                            surnameEditText.text!!.length == 1 -> {
                                                surnameLayout.setError(activity.getString(R.string.surname_not_valid))
                                                false
                                            }
                                            // An unchecked box sets no field error; it opens a
                                            // warning dialog instead.
                                            kvkkCheckBox.isChecked -> true
                                            else -> {
                                                val title = activity.getString(R.string.warning)
                                                val msg = activity.getString(R.string.kvkk_must_be_confirmed)
                                                activity.showWarningDialog(title, msg)
                                                false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (validated) {
                    (activity.binding.registerButton as AsisLoadingButton).setLoading(true)
                    val registerViewModel = activity.viewModel
                    val userName = registerBinding.nameInputEditText.text.toString()
                    val userSurname = registerBinding.surnameInputEditText.text.toString().trim()
                    // The !! relies on normalizePhone having accepted this field during
                    // validation. There the text was passed untrimmed; here it is trimmed first.
                    val userPhone = registerBinding.phoneNumberInputEditText.text.toString().trim().let(::normalizePhone)!!
                    val userEmail = registerBinding.emailInputEditText.text.toString().trim()
                    val password = registerBinding.passwordInputEditText.text.toString().trim()

                    val appId = activity.resources.getString(R.string.application_id)
                    val deviceId = Settings.Secure.getString(activity.contentResolver, "android_id")

                    // The arguments are positional, so their order must follow
                    // CreateNewUserRequest's constructor. userEmail and password each appear
                    // twice.
                    val req = CreateNewUserRequest(
                        userEmail,
                        userName,
                        userSurname,
                        password,
                        password,
                        userEmail,
                        userPhone,
                        appId,
                        deviceId
                    )

                    // The loop reads the current value and retries compareAndSet until the swap to
                    // ErrorFeedback(false) succeeds. This way a concurrent change between the read
                    // and the write is not overwritten.
                    registerViewModel.loadingState.apply {
                        do {
                            val prev = value
                        } while (!compareAndSet(prev, ErrorFeedback(false)))
                    }

                    // As in login, the request continues on the io context and this method returns
                    // at once.
                    registerViewModel.viewModelScope.launch(registerViewModel.dispatchers.ioCoroutineContext) {
                        RegisterRequestContinuation(registerViewModel, req, flag).invokeSuspend()
                    }
                }
            }
        }
    }
}
