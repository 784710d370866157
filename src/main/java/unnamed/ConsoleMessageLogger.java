/*
 * WebChromeClient that forwards each page console message to the shared Logger at info level. Its
 * tag is one of two screen names, chosen by the variant set at construction.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.evsaro.logger.Logger;

public final class ConsoleMessageLogger extends WebChromeClient {

    public final int variant;

    public ConsoleMessageLogger(int i) {
        this.variant = i;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        int i = this.variant;
        String str = null;
        // Variant 0 uses the first tag and any other value uses the second. A null message is
        // logged as the text "null". Returning true marks the message as handled.
        if (i == 0) {
            Logger logger = Logger.INSTANCE;
            if (consoleMessage != null) {
                str = consoleMessage.message();
            }
            logger.logInfo(this, "PaymentDirectActivity", "onConsoleMessage message: ".concat(String.valueOf(str)));
            return true;
        }
        Logger logger2 = Logger.INSTANCE;
        if (consoleMessage != null) {
            str = consoleMessage.message();
        }
        logger2.logInfo(this, "EndlessCardPaymentActivity", "onConsoleMessage message: ".concat(String.valueOf(str)));
        return true;
    }
}
