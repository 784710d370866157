package start

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The watch's side of the wear service, as a short example (README): with the backend stand-in up
 * and the seeded user logged in, it sends the service each message path and prints the answers.
 * The plain test run leaves it out; run it with
 * `flock /tmp/backend-port-18080.lock mvn -q test -Dtest=WatchExample -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class WatchExample {

    @get:Rule
    val device = DeviceWithBackend()

    @Test
    fun run() {
        logIn(ApplicationProvider.getApplicationContext<Application>(), "5551234567", "Secret123")
        val watch = WatchHost.start()
        for ((path, key, value) in listOf(
            Triple("/smart_card_watch_app_info", "get_data_station_selected_city", ""),
            Triple("/smart_card_watch_stations", "get_stations", ""),
            Triple("/smart_card_watch_stations", "get_data_station_remaining_time", "1001"),
            Triple("/smart_card_watch_logged_user", "get_logged_user", ""),
            Triple("/smart_card_watch_data", "get_virtual_card_qr_text", ""),
            Triple("/smart_card_watch_data", "get_virtual_card", ""),
            Triple("/smart_card_watch_data", "get_user_cards", ""),
            Triple("/smart_card_watch_data", "get_something_else", ""),
        )) {
            val answer = watch.ask(path, key, value)
            println("WATCH $path $key -> " + (answer?.keySet()?.associateWith { answer.get<Any>(it) } ?: "no answer"))
        }
    }
}
