/*
 * Lets the user pick how many tickets of one QR ticket type to buy and prepares the payment data
 * for that choice. The increment and decrement buttons call updateCount, which keeps the count in
 * orderCount between 1 and 10. On each accepted change it calls updatePaymentInfo, which refreshes
 * the shown total and stores a PaymentInfoModel in paymentIntent. selectedType and paymentIntent
 * are lateinit, so both must be assigned before either method runs, or an
 * UninitializedPropertyAccessException is thrown. onCreate wires the buttons, starts the lifecycle
 * job and event collection, and asks the view model to load ticket types; onResume logs a
 * screen_view analytics event.
 */
package com.evsaro.baseapp.ui.common.ticket.qr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel
import com.evsaro.coreapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.UUID
import kotlinx.coroutines.launch
import unnamed.ActivityQrTicketPaymentBinding
import unnamed.AnalyticsScreens
import unnamed.BaseActivity
import unnamed.MathUtils
import unnamed.QrTicketLoadCoroutine
import unnamed.QrTicketPaymentClickListener
import unnamed.QrTicketPaymentLifecycleJob
import unnamed.QrTicketTypesCollector
import unnamed.QrTicketTypeModel
import unnamed.SellQrTicket

class QrTicketPaymentActivity : BaseActivity() {

    val binding: ActivityQrTicketPaymentBinding by lazy { ActivityQrTicketPaymentBinding.inflate(layoutInflater) }
    val viewModel: QrTicketViewModel by viewModels()

    lateinit var selectedType: QrTicketTypeModel
    lateinit var paymentIntent: Intent

    /**
     * The count is read back from the text view each time, so that text must always hold an
     * integer; otherwise toInt throws NumberFormatException.
     */
    fun updateCount(increase: Boolean) {
        if (increase) {
            var currentCount = binding.orderCount.text.toString().toInt()
            currentCount += 1

            // Upper bound: with "10" shown, an increase gives 11, which is rejected, so the view
            // and the payment info stay at 10.
            if (currentCount != 11) {
                binding.orderCount.text = currentCount.toString()
                updatePaymentInfo(selectedType, currentCount)
            }
        } else {
            var currentCount = binding.orderCount.text.toString().toInt()
            currentCount -= 1

            // Lower bound: with "1" shown, a decrease gives 0, which is rejected, so the count
            // never drops below 1.
            if (currentCount != 0) {
                binding.orderCount.text = currentCount.toString()
                updatePaymentInfo(selectedType, currentCount)
            }
        }
    }

    fun updatePaymentInfo(type: QrTicketTypeModel, count: Int) {
        // The displayed total uses the type argument's price plus commission times count, passed
        // to formatPrice.
        binding.totalPrice.text = MathUtils.formatPrice((type.price + type.commission).times(count))
        // This cents total reads selectedType, not the type parameter; updateCount always passes
        // selectedType, so the two totals describe the same ticket type.
        val totalPrice = ((MathUtils.toCents(selectedType.price) + MathUtils.toCents(selectedType.commission)).times(count))

        // Reuse the stored device GUID, creating and saving one on first use
        val sharedPreferences = applicationContext.getSharedPreferences("PREF_NFC", Context.MODE_PRIVATE)
        // getString returns the "" default when the key is absent, which is the empty case handled
        // just below.
        var guid = sharedPreferences.getString("PREF_NFC_GUID", "")!!
        if (guid.isEmpty()) {
            guid = UUID.randomUUID().toString()
            val editor = sharedPreferences.edit()
            editor.putString("PREF_NFC_GUID", guid)
            // apply writes to disk in the background, but the new value is visible at once to
            // later reads from the same preferences object.
            editor.apply()
        }
        // This is the platform ANDROID_ID setting, read fresh on every call.
        val androidId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

        // putExtra replaces any earlier value under this key, so the intent always carries the
        // payment info for the latest count.
        paymentIntent.putExtra(
            "intent_payment_info",
            PaymentInfoModel(
                totalPrice, 0,
                totalPrice,
                "",
                SellQrTicket(
                    selectedType,
                    count,
                    guid,
                    androidId
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)
        setContentView(binding.root)
        (binding.paymentLayout.continueButton as MaterialButton).setOnClickListener(QrTicketPaymentClickListener(this, 0))
        (binding.paymentLayout.titleTextView as MaterialTextView).setText(getString(R.string.buy_qr_ticket_notcaps))
        // Each button gets its own listener instance, and the integer code tells the shared
        // listener class which action to run.
        binding.payButton.setOnClickListener(QrTicketPaymentClickListener(this, 1))
        binding.incrementOrderCount.setOnClickListener(QrTicketPaymentClickListener(this, 2))
        binding.decrementOrderCount.setOnClickListener(QrTicketPaymentClickListener(this, 3))
        lifecycleScope.launch { QrTicketPaymentLifecycleJob(this@QrTicketPaymentActivity).invoke2() }
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled on stop
            // and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(QrTicketTypesCollector(this@QrTicketPaymentActivity, 1))
            }
        }
        val value = viewModel
        // Loading runs in viewModelScope rather than lifecycleScope, so it outlives the activity
        // instance and is cancelled only when the view model is cleared.
        value.viewModelScope.launch { QrTicketLoadCoroutine(value).load() }
    }

    /**
     * Logging here, not in onCreate, records a screen_view every time the screen comes back to the
     * foreground.
     */
    override fun onResume() {
        super<BaseActivity>.onResume()
        val screen = AnalyticsScreens.qrTicketPayment
        val analytics: FirebaseAnalytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("screen_name", screen.screenName)
        builder.param("screen_class", screen.screenClass)
        builder.param("module_name", screen.moduleName)
        analytics.logEvent("screen_view", builder.bundle)
    }
}
