package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

/** A transaction that adds [fragment] into the view [containerId]; the caller commits it. */
fun FragmentActivity.beginFragmentTransaction(containerId: Int, fragment: Fragment): FragmentTransaction =
    supportFragmentManager.beginTransaction().add(containerId, fragment)
