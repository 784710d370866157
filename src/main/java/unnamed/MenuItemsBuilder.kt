/*
 * Turns the menu items held in items into navigation menu entries and feature checks. Features and
 * the NFC flag are found by matching item codes against FeatureType codes. buildMenuItems combines
 * those checks with device and application state to decide which entries to add. Each call builds
 * a new list, reading the items as they are at that moment.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity
import com.evsaro.coreapp.R
import unnamed.NavDestination.*

class MenuItemsBuilder(
    val items: ArrayList<MenuItem2>
) {

    // Worked out once at construction from menuCd, unlike hasFeature, which reads tranCd on every
    // call; items added to the list later do not appear here, and items whose code matches no
    // FeatureType are dropped.
    val features = items.mapNotNull { apiItem ->
        val code = apiItem.menuCd ?: ""
        FeatureType.values().firstOrNull { it.code == code }
    }

    // The same list object as items, not a copy, so changes made through either are seen by both.
    val allItems: List<MenuItem2> = items

    /**
     * Entries appear in the order they are added, so moving a block moves it in the menu. Contact,
     * FAQ, about, profile, login and logout are always added, whatever the items hold.
     * Card application is always added too.
     */
    fun buildMenuItems(context: Context) : ArrayList<NavMenu> {

        val menuItems = ArrayList<NavMenu>()

        // NFC Topup
        if (isNfcAvailable(context)) {
            // Shown only when the device has NFC hardware and some item has the tNearTopUp code;
            // see isNfcAvailable.
            menuItems.add(
                NavMenu(
                    NearTopUp,
                    context.getString(R.string.near_topup),
                    ContextCompat.getDrawable(context, R.drawable.ic_nfc_connection),
                    hasBadge = true,
                    badgeColor = R.color.feature_new_color,
                    badgeText = context.getString(R.string.feature_new)
                )
            )
        }

        // Lost & Found
        if (hasFeature(FeatureType.LOST_AND_FOUND)) {
            menuItems.add(
                NavMenu(
                    LostAndFound,
                    context.getString(R.string.lost_and_found_title),
                    ContextCompat.getDrawable(context, R.drawable.ic_lost_stuff)
                )
            )
        }

        // Dev Tools
        if ((context.applicationContext as AppContextProvider).isDevelopment) {
            // Add Dev Tools option
            menuItems.add(
                NavMenu(
                    NavDestination.DevTools,
                    "Dev Tools",
                    ContextCompat.getDrawable(context, R.drawable.baseline_code_24),
                    hasBadge = true,
                    badgeColor = R.color.little_red,
                    badgeText = "Developers Only"
                )
            )
        }

        // CARD_APPLICATION
        menuItems.add(
            NavMenu(
                CardApplication,
                context.getString(R.string.card_application),
                ContextCompat.getDrawable(context, R.drawable.ic_cards)
            )
        )

        // CONTACT_FEEDBACK

        menuItems.add(
            NavMenu(
                ContactFeedback,
                context.getString(R.string.contant_and_feedback),
                ContextCompat.getDrawable(context, R.drawable.ic_letter)
            )
        )

        // Favourites is left out only when the application's main activity class is
        // MainOnlyCardActivity; as in the Dev Tools check, the cast throws if the application
        // context is not an AppContextProvider.
        if ((context.applicationContext as AppContextProvider).mainActivityClass != MainOnlyCardActivity::class) {
            // FAVOURITES
            menuItems.add(
                NavMenu(
                    Favourites,
                    context.getString(R.string.favourites),
                    ContextCompat.getDrawable(context, R.drawable.ic_star)
                )
            )
        }

        // FAQ
        menuItems.add(
            NavMenu(
                Faq,
                context.getString(R.string.faq),
                ContextCompat.getDrawable(context, R.drawable.ic_question_mark_circle)
            )
        )

        // ABOUT_US
        menuItems.add(
            NavMenu(
                AboutUs,
                context.getString(R.string.about_us),
                ContextCompat.getDrawable(context, R.drawable.ic_info)
            )
        )

        // PROFILE
        menuItems.add(
            NavMenu(
                Profile,
                context.getString(R.string.profile),
                ContextCompat.getDrawable(context, R.drawable.ic_person_outlined)
            )
        )

        // LOGIN
        menuItems.add(
            NavMenu(
                Login,
                context.getString(R.string.login),
                ContextCompat.getDrawable(context, R.drawable.ic_sign_in)
            )
        )
        // LOGOUT
        menuItems.add(
            NavMenu(
                Logout,
                context.getString(R.string.logout),
                ContextCompat.getDrawable(context, R.drawable.ic_sign_out)
            )
        )

        return menuItems
    }

    // Matches on tranCd, not menuCd, and rescans the whole list on each call, so it reflects items
    // changed after construction.
    fun hasFeature(feature: FeatureType): Boolean {
        return items.any { it.tranCd == feature.code }
    }

    // True if at least one of the given features matches some item's tranCd; called with no
    // features, it returns false.
    fun hasAnyFeature(vararg features: FeatureType): Boolean {
        return features.any { feature -> items.any { it.tranCd == feature.code } }
    }

    // Needs both parts: with NFC hardware but no tNearTopUp item, or the reverse, the result is
    // false.
    fun isNfcAvailable(context: Context): Boolean {
        val hasNfcHardware: Boolean = context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_NFC)

        val hasNfcFeature = items.any { it.tranCd == "tNearTopUp" }
        return hasNfcFeature && hasNfcHardware
    }

    // Same check as hasFeature(REPORT_ISSUE), read live from items.
    fun canReportIssue(): Boolean {
        return hasFeature(FeatureType.REPORT_ISSUE)
    }

    /** Whether paying by QR (the customer-presented QR) is on; the QR ticket detail saves its image only then. */
    val qrPaymentEnabled: Boolean get() = hasFeature(FeatureType.CUSTOMER_PRESENTED_QR)

}
