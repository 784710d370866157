package unnamed

/** The contact details that RemoteConfigLoader reads from remote config, before they are published as AppContactInfo. */
data class ContactInfoModel(
    val cityLat: String,
    val cityLong: String,
    val appContactAddress: String,
    val appContactPhone: String,
    val appContactPhoneExt: String,
    val appContactWeb: String,
    val appContactFax: String,
    val appContactEmail: String,
    val companyName: String,
    val appContactAddressURI: String,
    val appContactPhoneList: List<ContactPhone>
)
