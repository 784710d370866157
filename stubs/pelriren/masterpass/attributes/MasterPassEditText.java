/*
 * Stand-in for the Masterpass SDK's MasterPassEditText (the SDK's card-data input field: a card
 * number, a CVV or a one-time code). Here it is a plain text field that checks its digits; the
 * SDK's tasks read them through the Encryptor. Only the members the app and the SDK's tasks use
 * are here.
 */
package pelriren.masterpass.attributes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MasterPassEditText extends AppCompatEditText {

    public MasterPassEditText(Context context) {
        super(context);
    }

    public MasterPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterPassEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The digits typed, without spaces or separators. */
    public String digits() {
        return String.valueOf(getText()).replaceAll("\\D", "");
    }

    /** Whether [other] holds the same digits (a card number typed twice). */
    public boolean check(MasterPassEditText other) {
        return digits().equals(other.digits());
    }

    public boolean isEmpty() {
        return digits().isEmpty();
    }

    /**
     * Whether the digits can be what the field takes: a card number of 12 to 19 digits that passes
     * the Luhn check, or a CVV or one-time code of 3 to 8 digits.
     */
    public boolean validate() {
        String digits = digits();
        if (digits.length() >= 12) {
            int sum = 0;
            for (int i = 0; i < digits.length(); i++) {
                int digit = digits.charAt(digits.length() - 1 - i) - '0';
                sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
            }
            return digits.length() <= 19 && sum % 10 == 0;
        }
        return digits.length() >= 3 && digits.length() <= 8;
    }
}
