/*
 * Builds two API descriptors once, when the class is first loaded. Each pairs its display name
 * with its own client builder and a freshly created client key, so the credentials API and the
 * sign-in API never share a key.
 */
package unnamed;

import com.google.android.gms.internal.auth_api.zbl;

public abstract class AuthApis {
    public static final ApiSpec CREDENTIALS_API;

    public static final ApiSpec GOOGLE_SIGN_IN_API;

    static {
        ApiClientKey credentialsKey = new ApiClientKey();
        ApiClientKey signInKey = new ApiClientKey();
        AuthClientBuilder credentialsBuilder = new AuthClientBuilder(2);
        AuthClientBuilder signInBuilder = new AuthClientBuilder(3);
        ApiSpec proxyApi = ProxyApis.API;

        CREDENTIALS_API = new ApiSpec("Auth.CREDENTIALS_API", credentialsBuilder, credentialsKey);

        GOOGLE_SIGN_IN_API = new ApiSpec("Auth.GOOGLE_SIGN_IN_API", signInBuilder, signInKey);

        new zbl();
    }
}
