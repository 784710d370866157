/*
 * Opens the drawer entries for FAQ, About and the developer tools' app info under Robolectric, and
 * checks what each screen shows. The tap helper finds a row by its visible text, clicks it and
 * returns the intent the click started. The test then builds the next activity from that intent by
 * hand, because Robolectric only records started activities. The second test binds one tool-row
 * holder twice and checks that its click follows the latest binding.
 */
package com.evsaro.baseapp.ui.common.info

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evsaro.baseapp.ui.common.about.AboutActivity
import com.evsaro.baseapp.ui.common.faq.FAQActivity
import com.evsaro.baseapp.ui.common.feedback.FeedbackActivity
import com.evsaro.baseapp.ui.common.splash.SplashActivity
import com.evsaro.baseapp.ui.info.AppInfoActivity
import com.evsaro.baseapp.ui.virtual.main.MainActivity
import com.evsaro.coreapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceWithBackend
import start.runUntil
import start.visibleTexts
import unnamed.AppContextProvider
import unnamed.DeveloperToolsFragment
import unnamed.MultiTypeAdapter

/** FAQ, About and, in a development build, the developer tools' app info, each from home's drawer. */
@RunWith(RobolectricTestRunner::class)
class SupportInfoTest {

    /**
     * Cast to AppContextProvider in the first test to set the development flag before any activity
     * is built; the test then expects a "Dev Tools" drawer entry.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val device = DeviceWithBackend()

    /** Taps the entry of [list] that shows [label] and returns the intent it started, if any. */
    private fun tap(activity: FragmentActivity, list: RecyclerView, label: String): Intent? {
        // Scrolls to each position in turn and keeps the first row whose visible texts contain
        // label. For example, with "FAQ" at position 2, positions 0 and 1 give null and position 2
        // gives its itemView. If no row matches, firstNotNullOf throws, so a missing entry fails
        // the test here.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            // findViewHolderForAdapterPosition is null until the scrolled-to row is laid out, so
            // the lookup is retried through runUntil.
            runUntil { list.findViewHolderForAdapterPosition(position) }.itemView.takeIf { label in visibleTexts(it) }
        }
        (row.takeIf { it.hasOnClickListeners() } ?: row.findViewById<View>(R.id.nav_menu_item)!!).performClick()
        // The click goes to the row if it has a listener, otherwise to its nav_menu_item child.
        // Reading nextStartedActivity consumes it; it is null when the tap opened a fragment
        // rather than an activity.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun faqAboutAndAppInfoOpenWithTheirContent() {
        (app as AppContextProvider).isDevelopment = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Home is built from the intent the splash started, so it receives what the launch flow
        // hands over.
        val home = Robolectric.buildActivity(MainActivity::class.java, runUntil { shadowOf(splash).nextStartedActivity }).setup().get()
        // The same drawer list serves all three taps; each tap searches from position 0 again.
        val drawer = home.binding.navigationMenuList

        // FAQ: the page that Remote Config names, in the app's language; its mail link opens the contact form.
        val faq = Robolectric.buildActivity(FAQActivity::class.java, tap(home, drawer, "FAQ")).setup().get()
        val web = faq.findViewById<WebView>(R.id.web_view)!!
        // The FAQ URL carries the city and the app's language code as query parameters.
        assertEquals("http://127.0.0.1:18080/Faq?city=10&&langCode=en-US", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand; the view must
        // be visible afterwards.
        client.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, web.visibility)
        // A mailto request fed through the client's override hook must make the FAQ screen start
        // the feedback form.
        client.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:support@example.com")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val mail = shadowOf(faq).nextStartedActivity
        // Class name and tab extra are compared as one pair. Because the default is 0, a missing
        // extra fails against the expected 1.
        assertEquals(FeedbackActivity::class.java.name to 1, mail.component!!.className to mail.getIntExtra("com.evsaro.baseapp.ui.common.faq_intent_tab_type", 0))

        val about = Robolectric.buildActivity(AboutActivity::class.java, tap(home, drawer, "About us")).setup().get()
        assertTrue(visibleTexts(about.window.decorView).toString(), "Version 1.0.0" in visibleTexts(about.window.decorView))

        // App info from the developer tools, which back closes again.
        assertEquals(null, tap(home, drawer, "Dev Tools"))
        // Dev Tools opens a fragment, not an activity, so tap returned null. The wait holds until
        // that fragment is resumed, before its view is read.
        val tools = runUntil { home.supportFragmentManager.fragments.firstOrNull { it is DeveloperToolsFragment && it.isResumed } }
        val appInfo = Robolectric.buildActivity(AppInfoActivity::class.java, tap(home, tools.requireView().findViewById<RecyclerView>(R.id.list_dev_tools_menu)!!, "App Info Detail")).setup().get()
        val texts = visibleTexts(appInfo.window.decorView)
        // The API line joins its label with the backend's base URL; the version line shows the
        // name followed by the code.
        assertTrue(texts.toString(), "Api Url http://127.0.0.1:18080/" in texts && "Uygulama Versionu 1.0.0 100" in texts)
        val toolbar = tools.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        runUntil { home.supportFragmentManager.fragments.none { it is DeveloperToolsFragment }.takeIf { it } }
    }

    @Test
    fun aToolRowThatShowedAppInfoOpensNothingOnceReusedForAnotherTool() {
        val host = Robolectric.buildActivity(AppInfoActivity::class.java).setup().get()
        // Uses the fragment's menuItems without attaching the fragment.
        val adapter = MultiTypeAdapter(DeveloperToolsFragment().menuItems)
        // One row holder, as the list recycles it: first "App Info Detail", then "Last Network Logs".
        val row = adapter.createViewHolder(RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }, 0)
        // Position 3 ("App Info Detail") is bound first, then position 0 onto the same holder, as
        // recycling would do.
        adapter.bindViewHolder(row, 3)
        adapter.bindViewHolder(row, 0)
        row.itemView.performClick()
        // Nothing may start; a click listener left over from position 3 would have started app
        // info.
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}
