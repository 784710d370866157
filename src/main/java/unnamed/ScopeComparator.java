/*
 * Orders Google Sign-In Scope objects by comparing their b values with compareTo, through one
 * shared INSTANCE; both arguments must be Scope objects.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE;

    static {
        INSTANCE = new ScopeComparator();
    }

    @Override
    public int compare(Object first, Object second) {
        Scope scope1 = (Scope) first;
        Scope scope2 = (Scope) second;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope1.b.compareTo(scope2.b);
    }
}
