package start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The start command (README, build/start.sh): runs the app under Robolectric from the manifest's
 * launcher activity with the backend stand-in up on 127.0.0.1:18080, or with -Dbackend=down with
 * no backend and the network dropped; -Dlogin=phone:password logs that user in first. It follows each screen that the app opens, prints it
 * (activity, visible texts) and writes a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val down = System.getProperty("backend") == "down"
        val backend = if (down) null else BackendServer.start(18080)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // A device always has one; Robolectric starts without.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            // Crashlytics' handler ends the process (the JVM here): the crash is printed and ends the run.
            var crash: Throwable? = null
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                println("CRASH in ${thread.name}")
                e.printStackTrace(System.out)
                crash = e
            }
            if (down) dropNetwork(app)
            // -Dlogin=phone:password starts with that user logged in.
            System.getProperty("login")?.takeIf { it.isNotEmpty() }?.split(":", limit = 2)?.let { (phone, password) ->
                checkNotNull(logIn(app, phone, password).userPreferencesActions.getUser()) { "the login of $phone failed" }
            }
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            val out = File("target/screens").apply { mkdirs() }
            var screen = 0
            var lost = false
            val end = System.currentTimeMillis() + (System.getProperty("seconds") ?: "30").toLong() * 1000
            while (intent != null && crash == null && System.currentTimeMillis() < end) {
                val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
                intent = null
                // Screens settle while the main looper runs and the backend answers.
                val settle = System.currentTimeMillis() + 3000
                while (intent == null && crash == null && System.currentTimeMillis() < end &&
                    (System.currentTimeMillis() < settle || !activity.isFinishing)) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                    Thread.sleep(50)
                    intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                    if (down && !lost) {
                        loseNetwork(app)
                        lost = true
                    }
                }
                screen++
                show(activity, File(out, "%02d-%s.png".format(screen, activityClass.simpleName)))
            }
            crash?.let { throw it }
        } finally {
            backend?.stop()
        }
    }

    private fun dropNetwork(app: Application) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED)
        )
    }

    /** Tells the app's network callbacks that the network went away, as the system would. */
    private fun loseNetwork(app: Application) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: org.robolectric.shadows.ShadowNetwork.newInstance(1)
        shadowOf(manager).networkCallbacks.toList().forEach { it.onLost(network) }
    }

    private fun show(activity: Activity, png: File) {
        val root = activity.window.decorView
        println("SCREEN ${activity.javaClass.name}")
        visibleTexts(root).forEach { println("  $it") }
        // Dialogs (the start popup, warnings) show in windows of their own.
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>()
            .mapNotNull { dialog -> dialog.dialog?.takeIf { it.isShowing }?.window?.let { dialog to it } }
            .forEach { (dialog, window) ->
                println("  DIALOG ${dialog.javaClass.simpleName}")
                visibleTexts(window.decorView).forEach { println("    $it") }
            }
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> $png")
    }

}

/** The texts of the visible TextViews under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Runs the main looper (and lets the backend's threads answer) until [probe] gives a value, as the
 * screens settle on a device.
 */
fun <T : Any> runUntil(timeoutMs: Long = 20_000, probe: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        probe()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
    }
}
