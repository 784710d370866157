package start

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.ui.common.payment.PaymentActivity
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import unnamed.OtpVerificationDialog

/** An intent for [screen] carrying user 1001's card 04A1B2C3D4E5F6 as the card screens hand it on. */
fun withCard(app: Application, screen: Class<*>): Intent = Intent(app, screen).putExtra(
    "com.evsaro.baseapp.ui.cards.intent_user_card_list_model",
    Gson().fromJson("""{"alias":"My card","mifareId":"04A1B2C3D4E5F6","cardKind":1,"kartTuruAdi":"Full fare","name":"AYSE YILMAZ","cardType":"FULL","currentAmount":42.5,"cardTypeId":1}""", UserCardListModel::class.java)
)

/** The balance of the logged-in user's card [mifareId], as the app's UserCardList call reads it. */
fun cardBalance(app: Application, mifareId: String): Double {
    val cards = appComponent(app).appApiServiceProvider.get().getUserCardList().execute().body()!!.result
    return cards.first { it.mifareId == mifareId }.currentAmount!!
}

/** Fills the payment screen's new-card form with [cardNumber] and sends it; [approve] is the Masterpass terms' box. */
fun PaymentActivity.fillCardForm(cardNumber: String, approve: Boolean = true) = with(binding) {
    cardName.setText("AYSE YILMAZ")
    this.cardNumber.setText(cardNumber)
    cardValidateDate.setText("12/39")
    cardCvvNumber.setText("123")
    masterpassTermAndConditionsCheck.isChecked = approve
    saleAgreementCheck.isChecked = true
    paymentCompleteButton.performClick()
}

/** Pays with a new card up to the card holder's code; [pay] gets the order before the code is typed in. */
fun PaymentActivity.payWithNewCard(pay: (String) -> Unit = {}) {
    fillCardForm("4111 1111 1111 1111")
    val otp = runUntil { (supportFragmentManager.findFragmentByTag("PaymentOtpDialog") as OtpVerificationDialog?)?.takeIf { it.isAdded } }
    pay(viewModel.paymentRequest().merchantCode)
    otp.binding.otpPassword.setText("123456")
    otp.binding.verificationButton.performClick()
}

/** The gateway's page goes to its return address, as the bank's page ends. */
fun returnFromGateway(screen: PaymentDirectActivity, order: String) {
    val url = Uri.parse("http://127.0.0.1:18080/payment/return?responseCode=00&sourceRequestRef=SRC&orderId=$order")
    val request = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    val webView = screen.binding.webView
    assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
}
