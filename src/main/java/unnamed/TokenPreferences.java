package unnamed;

/** The backend access token and its bookkeeping, written by TokenAuthenticator. */
public interface TokenPreferences {
    String getAccessToken();

    void setAccessToken(String accessToken);

    /** The expiry as epoch milliseconds, in text. */
    String getExpiresIn();

    void setExpiresIn(String expiresAt);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);

    String getTokenType();

    void setTokenType(String tokenType);
}
