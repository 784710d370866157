/*
 * Holds one account sign-in request: the account, caller package and client id, with the required
 * scopes kept as a read-only set. Because serviceRequests is always the empty map here, the
 * granted-scope set ends up equal to the required scopes.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AccountRequest {
    public final Account account;
    public final String clientId;
    public final Set grantedScopes;
    public final NullConfig options;
    public final String packageName;
    public final Set requiredScopes;
    public Integer resultCode;
    public final Map serviceRequests;

    public AccountRequest(Account account, ScopeSet scopeSet, String str, String str2) {
        NullConfig config = NullConfig.INSTANCE;
        this.account = account;
        Set set = Collections.EMPTY_SET;
        // A null scope set becomes the shared empty set, so requiredScopes is never null.
        this.requiredScopes = scopeSet == null ? set : Collections.unmodifiableSet(scopeSet);
        Map emptyMap = Collections.emptyMap();
        this.serviceRequests = emptyMap;
        this.packageName = str;
        this.clientId = str2;
        this.options = config;
        // The granted set starts as a copy of the required scopes and is wrapped read-only at the
        // end.
        HashSet hashSet = new HashSet(this.requiredScopes);
        Iterator it = emptyMap.values().iterator();
        if (it.hasNext()) {
            CommonUtils.checkNotCast(it.next());
            throw null;
        }
        this.grantedScopes = Collections.unmodifiableSet(hashSet);
    }
}
