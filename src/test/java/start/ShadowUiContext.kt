package start

import android.view.Display
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay

/**
 * Stand-in for an activity context's display under Robolectric. On a device an activity's base
 * context is tied to its display, and so is the locale context BaseActivity.attachBaseContext makes
 * from it; Robolectric gives activities the application's context, whose getDisplay throws, so the
 * map screens that size their clustering by the screen (BaseActivity.getScreenSize) could not open.
 * Installed for every test (src/test/resources/robolectric.properties), every context answers the default
 * display; the rest of Robolectric's context shadow stays as it is.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class ShadowUiContext : ShadowContextImpl() {
    @Implementation
    protected fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}
