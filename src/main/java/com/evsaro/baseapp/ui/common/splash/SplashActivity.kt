package com.evsaro.baseapp.ui.common.splash

import unnamed.ActivityComponentInjector
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.transition.Explode
import android.view.Window
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsaro.coreapp.R
import com.bumptech.glide.Glide
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import unnamed.ActivitySplashBinding
import unnamed.BaseActivity
import unnamed.BaseApplication
import unnamed.SplashInitCoroutine
import unnamed.SplashLaunchCoroutine
import unnamed.SplashScreens

@SuppressLint("CustomSplashScreen")
class SplashActivity : ActivityComponentInjector(18) {

    @get:JvmName("bindingLazy")
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<SplashViewModel> {
        defaultViewModelProviderFactory
    }
    fun getBinding(): ActivitySplashBinding = binding
    fun getViewModel(): SplashViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        with(window){
            // Window features must be requested before super.onCreate and setContentView add
            // content, otherwise requestFeature throws. The Explode exit transition depends on
            // this feature.
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            exitTransition = Explode()
        }
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)

        // A missing location is passed on as the text "null"
        getLastKnownLocation().let {
            // Firebase token and Remote Config first; then the user definition and the virtual
            // cards at this location, which start the application info sync. With no location,
            // both values become the text "null".
            viewModel.viewModelScope.launch {
                SplashInitCoroutine(viewModel, it?.latitude.toString(), it?.longitude.toString())
            }
        }

        lifecycleScope.launch {
            // The view model's messages reach StateCollector (branch 21) while the screen is
            // started. The flow has no replay, so messages emitted while it is stopped are lost.
            SplashLaunchCoroutine(this@SplashActivity).start()
        }
        val splashImage = appPref.getSplashImage()
        // A null or empty preference falls back to the bundled background. Any other value is
        // loaded as a URI string.
        if(splashImage.isNullOrEmpty()){
            Glide.with(getBinding().backgroundImage)
                .load(R.drawable.splash_background)
                .into(getBinding().backgroundImage)
        }else{
            Glide.with(getBinding().backgroundImage)
                .load(Uri.parse(splashImage))
                .into(getBinding().backgroundImage)
        }

        hideSystemUI()
    }

    /** Marks the app initialised; called once start-up is complete, before MainActivity opens. */
    fun initApp() {
        (application as BaseApplication).initialized = true
    }

    /** Full screen: the status and navigation bars are hidden and come back on a swipe. */
    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, getBinding().root).let {
            it.hide(WindowInsetsCompat.Type.systemBars())
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the splash logs another screen_view.
        val screen = SplashScreens.ON_BOARDING_SCREEN_1
        val analytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", builder.bundle)
    }
}
