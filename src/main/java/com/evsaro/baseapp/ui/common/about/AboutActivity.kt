package com.evsaro.baseapp.ui.common.about

import android.os.Bundle
import com.evsaro.coreapp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import unnamed.AboutBinding
import unnamed.AnalyticsScreens
import unnamed.BaseActivity

class AboutActivity : BaseActivity() {
    private val binding by lazy {
        AboutBinding.inflate(layoutInflater)
    }


    /**
     * Called when the activity is starting.  This is where most initialization
     * should go: calling [.setContentView]`(int)` to inflate the
     * activity's UI, using [.findViewById] to programmatically interact
     * with widgets in the UI, calling
     * [.managedQuery] to retrieve cursors for data being displayed,
     * etc.
     *
     *
     * You can call [.finish] from within this function, in
     * which case onDestroy() will be immediately called without any of the rest
     * of the activity lifecycle ([.onStart], [.onResume],
     * [.onPause], etc) executing.
     *
     *
     * <em>Derived classes must call through to the super class's
     * implementation of this method.  If they do not, an exception will be
     * thrown.</em>
     *
     * @param savedInstanceState we have previously frozen, in
     * [.onSaveInstanceState].  <b><i>Note: Otherwise it is null.</i></b>
     * @see .onStart
     *
     * @see .onSaveInstanceState
     *
     * @see .onRestoreInstanceState
     *
     * @see .onPostCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.versionText.text = "${getString(R.string.version)} ${getString(R.string.version_name)}"
    }

    override fun onResume() {
        super.onResume()
        AnalyticsScreens.about.also {
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, it.screenName)
                param(FirebaseAnalytics.Param.SCREEN_CLASS, it.screenClass)
                param("module_name", it.moduleName)
            }
        }
    }
}
