package unnamed

/** The operator's contact details from remote config, in the order the loader passes them. */
data class AppContactInfo(
    val address: String,
    val phone: String,
    val phoneExt: String,
    val website: String,
    val fax: String,
    val email: String,
    val title: String,
    val mapsUrl: String,
    val phones: List<ContactPhone>
)

/** One contact phone number and its extension. */
data class ContactPhone(val number: String, val extension: String)
