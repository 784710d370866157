package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

// The activity helpers of ViewExtensions.kt in the form that passes the activity first.

fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar, navigationIconClick: () -> Unit) =
    activity.setupToolbar(toolbar, navigationIconClick)

fun replaceFragment(hostActivity: AppCompatActivity, containerViewId: Int, fragment: Fragment): FragmentTransaction =
    hostActivity.replaceFragment(containerViewId, fragment)

