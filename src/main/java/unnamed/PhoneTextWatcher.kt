package unnamed

import android.telephony.PhoneNumberFormattingTextWatcher
import android.widget.EditText

/** Formats the phone number typed into [editText] as the framework formats phone numbers. */
class PhoneTextWatcher(val editText: EditText) : PhoneNumberFormattingTextWatcher()
