/*
 * Countdown for an OTP dialog. Each second it writes the remaining time to timerText, formatted by
 * the given SimpleDateFormat. When time runs out it activates the resend button and deactivates
 * the verification button.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;

import com.evsaro.baseapp.ui.asiscomponents.AsisLoadingButton;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;

public final class ResendCountDownTimer extends CountDownTimer {
    public final SimpleDateFormat timeFormat;
    public final OtpVerificationDialog fragment;

    public ResendCountDownTimer(SimpleDateFormat timeFormat, OtpVerificationDialog fragment, long min) {
        // The first argument is the total countdown in milliseconds, and ticks fire every 1000 ms.
        super(min, 1000);
        this.timeFormat = timeFormat;
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        MaterialButton resendButton = this.fragment.getBinding().resendButton;
        Intrinsics.checkNotNullExpressionValue(resendButton, "resendButton");
        ViewUtils2.activate(resendButton);
        AsisLoadingButton verificationButton = this.fragment.getBinding().verificationButton;
        Intrinsics.checkNotNullExpressionValue(verificationButton, "verificationButton");
        ViewUtils2.deactivate(verificationButton);
    }

    @Override
    public void onTick(long millis) {
        // millis is the remaining time, formatted as a date value; with a pattern such as mm:ss,
        // 65000 shows 01:05.
        String str = this.timeFormat.format(Long.valueOf(millis));
        this.fragment.getBinding().timerText.setText(str);
    }
}
