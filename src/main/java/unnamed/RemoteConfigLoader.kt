/*
 * Reads contact and location values from Firebase Remote Config and builds a ContactInfoModel from
 * them. It saves the splash image URL to preferences and publishes coordinates and contact details
 * on CoroutineLauncher's shared fields. The values come from the config that is already activated,
 * because nothing here fetches. Code that reads CoroutineLauncher sees these values only after
 * this has run.
 */
package unnamed

import com.evsaro.baseapp.ui.common.splash.SplashViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

class RemoteConfigLoader(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless the source is a TopUpRepository, and the
        // repository is used only for its preference storage.
        val remoteConfigRepository = viewModel.appInfoSource as TopUpRepository
        Firebase.remoteConfig.apply {

            // getString returns the static default for keys missing from the activated config, so
            // none of these values is null.
            val cityLat = getString("city_lat")
            val cityLong = getString("city_long")
            val appContactAddress = getString("app_contact_address")
            val appContactPhone = getString("app_contact_phone")
            val appContactPhoneExt = getString("app_contact_phone_ext")
            val appContactWeb = getString("app_contact_web")
            val appContactFax = getString("app_contact_fax")
            val appContactEmail = getString("app_contact_email")
            val companyName = getString("company_name")
            val appContactAddressURI = getString("app_contact_address_map_uri")
            val appContactPhoneList = getString("app_contact_phone_list")
            val contactPhoneList = ArrayList<ContactPhone>()

            // Parsing is skipped when the value is empty. Otherwise the value must be a JSON array
            // of objects that each have phone and ext strings, and a two-element array yields two
            // ContactPhone entries in order.
            if (appContactPhoneList.isNotEmpty()) {
                val jsonArray = JSONArray(appContactPhoneList)
                for (i in 0 until jsonArray.length()) {
                    val jSONObject = jsonArray.getJSONObject(i)
                    // If the JSON is malformed or an entry lacks phone or ext, a JSONException is
                    // thrown. It escapes this loader before any preference or shared field is
                    // written.
                    val phone = jSONObject.getString("phone")
                    val ext = jSONObject.getString("ext")
                    contactPhoneList.add(ContactPhone(phone, ext))
                }
            }
            println()

            val contactInfoModel = ContactInfoModel(
                cityLat = cityLat,
                cityLong = cityLong,
                appContactAddress = appContactAddress,
                appContactPhone = appContactPhone,
                appContactPhoneExt = appContactPhoneExt,
                appContactWeb = appContactWeb,
                appContactFax = appContactFax,
                appContactEmail = appContactEmail,
                companyName = companyName,
                appContactAddressURI = appContactAddressURI,
                appContactPhoneList = contactPhoneList
            )
            // This reads from the same singleton that Firebase.remoteConfig returns, reached
            // through the Java accessor.
            val remoteConfigUrl = FirebaseRemoteConfig.getInstance()
                .getString("splash_image")

            // The URL is persisted in preference storage rather than held in memory, so it
            // outlives this process.
            remoteConfigRepository.preferences.storage.putString("splash_image_url", remoteConfigUrl)

            // These are writes to shared static state, and the coordinates stay as the raw remote
            // strings.
            CoroutineLauncher.cityLat = contactInfoModel.cityLat
            CoroutineLauncher.cityLong = contactInfoModel.cityLong

            // The contact details are assigned as one new object, not field by field, so a reader
            // holds either the previous set or this one.
            CoroutineLauncher.contactInfo = AppContactInfo(
                contactInfoModel.appContactAddress,
                contactInfoModel.appContactPhone,
                contactInfoModel.appContactPhoneExt,
                contactInfoModel.appContactWeb,
                contactInfoModel.appContactFax,
                contactInfoModel.appContactEmail,
                contactInfoModel.companyName,
                contactInfoModel.appContactAddressURI,
                contactInfoModel.appContactPhoneList
            )
        }
    }
}
