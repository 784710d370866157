package unnamed;

/**
 * The access token kept in "encrypt_app_preferences": "access_token_token", "refresh_token",
 * "access_token_expires_in" (expiry as epoch millis) and "access_token_type". Changing the
 * language removes them, so the next call fetches a new token.
 */
public final class TokenStore implements TokenPreferences {

    public final PreferenceStore storage;

    public TokenStore(PreferenceStore storage) {
        this.storage = storage;
    }

    @Override
    public String getAccessToken() {
        return storage.getString("access_token_token");
    }

    @Override
    public void setAccessToken(String accessToken) {
        storage.putString("access_token_token", accessToken);
    }

    @Override
    public String getExpiresIn() {
        return storage.getString("access_token_expires_in");
    }

    @Override
    public void setExpiresIn(String expiresAt) {
        storage.putString("access_token_expires_in", expiresAt);
    }

    @Override
    public String getRefreshToken() {
        return storage.getString("refresh_token");
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        storage.putString("refresh_token", refreshToken);
    }

    @Override
    public String getTokenType() {
        return storage.getString("access_token_type");
    }

    @Override
    public void setTokenType(String tokenType) {
        storage.putString("access_token_type", tokenType);
    }
}
