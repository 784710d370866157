package unnamed

/**
 * The app's configuration, copied from its resources by BaseApplication.onCreate before anything
 * else reads it: the backend address (BASE_URL, which also seeds the database key), the trip
 * planner, QR socket and web payment addresses, company details, version and region.
 */
object BaseUrlConst {
    @JvmField var BASE_URL: String = ""
    @JvmField var OTP_URL: String = ""
    @JvmField var SOCKET_URL: String = ""
    @JvmField var COMPANY_NAME: String = ""
    @JvmField var CONTACT_ADDRESS_URL: String = ""
    @JvmField var VERSION_NAME: String = ""
    @JvmField var VERSION_CODE: Int = 0
    @JvmField var PROJECT_ID: String = ""
    @JvmField var PHONE_VERIFICATION_ENABLED: Boolean = false
    @JvmField var REGION_CODE: String = ""
    @JvmField var WEB_PAY_URL: String = ""
}
