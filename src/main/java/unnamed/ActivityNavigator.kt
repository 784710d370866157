package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Navigation and scope helpers of the screens (the shrinker's merged helper class). */
object ActivityNavigator {
    @JvmStatic fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** A transaction that replaces the container's fragment; the caller commits it. */
    @JvmStatic fun replaceFragment(hostActivity: AppCompatActivity, containerViewId: Int, fragment: Fragment): FragmentTransaction =
        hostActivity.replaceFragment(containerViewId, fragment)

    /** A transaction that adds the fragment to the container; the caller commits it. */
    @JvmStatic fun addFragment(hostActivity: AppCompatActivity, containerViewId: Int, fragment: Fragment): FragmentTransaction =
        hostActivity.supportFragmentManager.beginTransaction().add(containerViewId, fragment)

    @JvmStatic fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar, navigationIconClick: () -> Unit) =
        activity.setupToolbar(toolbar, navigationIconClick)

    @JvmStatic fun startActivity(activity: Activity, intent: Intent, options: Bundle?) = activity.startActivity(intent, options)
    @JvmStatic fun start(activity: Activity, intent: Intent) = activity.startActivity(intent)
    @JvmStatic fun showSnackbar(activity: BaseActivity, view: android.view.View, message: String) = activity.showSnackbar(view, message)

    @JvmStatic fun isDarkTheme(context: Context): Boolean = context.isDarkTheme()
    @JvmStatic fun isDarkMode(context: Context): Boolean = context.isDarkTheme()

    /** The value, or defaultValue when it is null. */
    @JvmStatic fun valueOrDefault(defaultValue: Int, value: Int?): Int = value ?: defaultValue

    /** The text as a number, or defaultValue when it is null or not a number. */
    @JvmStatic fun parseIntOrDefault(defaultValue: Int, value: String?): Int = value?.toIntOrNull() ?: defaultValue
}
