package unnamed

/**
 * The envelope every backend response carries: the "StatusCode" and "Message" fields that each
 * *Response model fills through Gson and overrides here, so shared handling reads them.
 */
interface ApiResponse {
    val statusCode: Int
    val message: String?
}

/** The name the repositories use for the same envelope. */
typealias BaseModel = ApiResponse
