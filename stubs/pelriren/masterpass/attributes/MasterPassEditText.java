/*
 * Stand-in for the Masterpass SDK's MasterPassEditText (the SDK's card-data input field). The SDK
 * is a payment service and is not part of this build: here it is a plain text field; nothing typed
 * into it goes anywhere. Only the members the app uses are here.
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
}
