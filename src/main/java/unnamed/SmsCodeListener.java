package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The SMS receiver's listener: the fragment that launches the SMS user-consent screen (for result
 * 152615) when the code arrives; kind 0 is the SMS retriever screen, any other the OTP sheet.
 */
public final class SmsCodeListener {
    public final Fragment fragment;
    public final int kind;

    public SmsCodeListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
