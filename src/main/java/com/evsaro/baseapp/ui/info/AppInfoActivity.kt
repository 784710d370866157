/*
 * Shows a read-only screen of build and configuration details: version name and code, the API and
 * OTP base URLs, and the selected city id. The log view stays hidden.
 */
package com.evsaro.baseapp.ui.info

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.BaseApplication as Application
import unnamed.AppInfoBinding
import unnamed.BaseUrlConst
import unnamed.hide

class AppInfoActivity : AppCompatActivity() {

    private val binding by lazy { AppInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.versionText.text = "Uygulama Versionu ${BaseUrlConst.VERSION_NAME} ${BaseUrlConst.VERSION_CODE}"
        binding.apiUrlText.text = "Api Url ${BaseUrlConst.BASE_URL}"
        binding.otpApiUrlText.text = "Otp Api Url ${BaseUrlConst.OTP_URL}"
        // The cast assumes the application object is this app's Application class and throws if it
        // is not.
        binding.cityText.text = "Şehir Kodu " + (applicationContext as Application).selectedCityId
        binding.log.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
