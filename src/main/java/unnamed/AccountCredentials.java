/*
 * Mutable record of an account, its auth token, token type and credential holder.
 */
package unnamed;

import android.accounts.Account;

public final class AccountCredentials {
    public CredentialHolder holder;
    public Account account;
    public String authToken;
    public String tokenType;
}
