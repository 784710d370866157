/*
 * Requests a client_credentials token through client.api and logs the response status. It then
 * stores the access token in token, or an empty string when the body or token is null.
 */
package unnamed

import retrofit2.awaitResponse

internal class TokenFetchCoroutine(private val client: NfcCardReader) {

    suspend fun fetch() {
        val response = client.api.getToken(
            "client_credentials",
            client.config.clientId,
            client.config.clientSecret.toString()
        ).awaitResponse()
        client.config.logger.log("Token Response status : " + response.body()?.statusCode)
        token = response.body()?.accessToken ?: ""
        client.config.logger.log("Received Token")
    }
}
