/*
 * Creates the class-wide ld, named "WorkAccount.API", from a new kd and r55 once, when the class
 * initializes.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzal;

public abstract class js4 {
    public static final ld a;

    static {
        kd key = new kd();
        r55 builder = new r55(0);
        a = new ld("WorkAccount.API", builder, key);
        new zzal();
    }
}
