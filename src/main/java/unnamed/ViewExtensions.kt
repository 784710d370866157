package unnamed

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** Shows the view. */
fun View.show() { visibility = View.VISIBLE }

/** Removes the view from the layout. */
fun View.hide() { visibility = View.GONE }

/** Removes the view from the layout. */
fun View.gone() { visibility = View.GONE }

/** Shows the view. */
fun View.visible() { visibility = View.VISIBLE }

/** Hides the view but keeps its space. */
fun View.invisible() { visibility = View.INVISIBLE }

/** Shows the view. */
fun View.makeVisible() { visibility = View.VISIBLE }

/** The toolbar's navigation (back) icon runs navigationIconClick. */
fun AppCompatActivity.setupToolbar(toolbar: Toolbar, navigationIconClick: () -> Unit) {
    toolbar.setNavigationOnClickListener { navigationIconClick() }
}

/** A transaction that replaces the container's fragment; the caller commits it. */
fun AppCompatActivity.replaceFragment(containerViewId: Int, fragment: Fragment): FragmentTransaction =
    supportFragmentManager.beginTransaction().replace(containerViewId, fragment)

/** The Parcelable extra under key, or null, read with the typed call where the platform has it. */
fun <T : Parcelable> Intent.getParcelableCompat(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)

/** Runs action once the view has been laid out: at once when it already is, else after its next layout. */
fun View.onLayoutReady(action: () -> Any?) = doOnLayout { action() }
