/*
 * Holds a clock source and a looper together; DEFAULT is built once, when the class loads, by an
 * OptionsFactory.
 */
package unnamed;

import android.os.Looper;

public final class CallbackOptions {
    public static final CallbackOptions DEFAULT = new OptionsFactory(9, 0).create();

    public final ClockSource clock;

    public final Looper looper;

    public CallbackOptions(ClockSource clock, Looper looper) {
        this.clock = clock;
        this.looper = looper;
    }
}
