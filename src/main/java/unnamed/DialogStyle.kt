package unnamed

import com.evsaro.coreapp.R

/**
 * How a message dialog looks: no icon, the warning icon, or the error icon (the icons
 * BaseActivity's showWarningDialog and showErrorMessage use).
 */
enum class DialogStyle(val iconId: Int, val iconColor: Int) {
    DEFAULT(0, 0),
    WARNING(R.drawable.ic_warning, R.color.primary_text),
    ERROR(R.drawable.ic_error, R.color.primary_text)
}
