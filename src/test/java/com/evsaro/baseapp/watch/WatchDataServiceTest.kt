/*
 * Checks what the watch data service answers over the /smart_card_watch_data path. WatchHost.start
 * brings the service up, and each ask sends one request and returns the reply. A logged-in user's
 * cards arrive as a JSON array string under data_user_cards, read here by their mifareId. With
 * nobody logged in that string is empty, and an unrecognised request gets a reply with no entries.
 */
package com.evsaro.baseapp.watch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.DeviceWithBackend
import start.WatchHost
import start.logIn

@RunWith(RobolectricTestRunner::class)
class WatchDataServiceTest {

    @get:Rule
    val device = DeviceWithBackend()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theWatchGetsTheLoggedInUsersCards() {
        logIn(app, "5551234567", "Secret123")

        val answer = WatchHost.start().ask("/smart_card_watch_data", "get_user_cards")!!

        val cards = JsonParser.parseString(answer.getString("data_user_cards")).asJsonArray
        assertEquals(listOf("04A1B2C3D4E5F6", "04F6E5D4C3B2A1"), cards.map { it.asJsonObject["mifareId"].asString })
    }

    @Test
    fun aLoggedOutUserHasNoCardsAndAnUnknownRequestGetsAnEmptyAnswer() {
        val watch = WatchHost.start()

        assertEquals("", watch.ask("/smart_card_watch_data", "get_user_cards")!!.getString("data_user_cards"))
        assertEquals(0, watch.ask("/smart_card_watch_data", "get_nothing")!!.size())
    }
}
