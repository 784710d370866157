/*
 * Handles clicks on the NFC tariff screen, with the action code picking the button. Action 0 goes
 * back through the back-press dispatcher. Any other value reads the selected tariff from the view
 * model, stores the sales, commission and total amounts on it, and opens the payment screen with a
 * PaymentInfoModel that describes the sale. The quantity field is parsed each time it is needed,
 * and the activity finishes once the payment screen has been started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel;
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTariffSelectActivity;
import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTicketViewModel;
import com.evsaro.coreapp.R;

import java.util.UUID;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

public final class NfcTariffClickListener implements View.OnClickListener {
    /**
     * 0 means back, and every other value runs the checkout path.
     */
    public final int action;
    public final NfcTariffSelectActivity activity;

    public NfcTariffClickListener(NfcTariffSelectActivity nfcTariffSelectActivity, int i) {
        this.action = i;
        this.activity = nfcTariffSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        NfcTariffSelectActivity nfcTariffSelectActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = NfcTariffSelectActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(nfcTariffSelectActivity, "this$0");
                nfcTariffSelectActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int i3 = NfcTariffSelectActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(nfcTariffSelectActivity, "this$0");
                NfcTariffModel nfcTariffModel = (NfcTariffModel) nfcTariffSelectActivity.getViewModel().getTariffs().getValue();
                // With no tariff selected, an attention dialog asks for a tariff type and nothing
                // else happens.
                if (nfcTariffModel == null) {
                    String string = nfcTariffSelectActivity.getString(R.string.attention);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = nfcTariffSelectActivity.getString(R.string.please_select_tariff_type);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    nfcTariffSelectActivity.showErrorMessage(string, string2);
                    return;
                }
                NfcTicketViewModel viewModel = nfcTariffSelectActivity.getViewModel();
                // Each amount is a per-ticket value times the count parsed from the quantity field.
                // For example, a price converting to 250 with a count of 3 gives 750. Text that is
                // not an integer makes parseInt throw, and large products wrap around as int.
                viewModel.salesAmount = MathUtils.toCents(nfcTariffModel.getSalesPrice()) * Integer.parseInt(nfcTariffSelectActivity.getBinding().quantity.getText().toString());
                NfcTicketViewModel viewModel2 = nfcTariffSelectActivity.getViewModel();
                viewModel2.commissionAmount = MathUtils.toCents(nfcTariffModel.getCommission()) * Integer.parseInt(nfcTariffSelectActivity.getBinding().quantity.getText().toString());
                // The total is the sum of the two stored amounts, so sales of 750 and a commission
                // of 30 give 780.
                nfcTariffSelectActivity.getViewModel().totalAmount = nfcTariffSelectActivity.getViewModel().salesAmount + nfcTariffSelectActivity.getViewModel().commissionAmount;
                Context applicationContext = nfcTariffSelectActivity.getApplicationContext();
                ActivityRouter router = nfcTariffSelectActivity.getRouter();
                // The router supplies the payment screen as a Kotlin class, which is converted to
                // a Java class for the Intent.
                Intent intent = new Intent(applicationContext, JvmClassMappingKt.getJavaClass(router.getPaymentScreen()));
                int salesAmount = nfcTariffSelectActivity.getViewModel().salesAmount;
                int commissionAmount = nfcTariffSelectActivity.getViewModel().commissionAmount;
                int totalAmount = nfcTariffSelectActivity.getViewModel().totalAmount;
                // The quantity text is parsed a third time here, so it must still hold the same
                // integer that was used for the amounts.
                int ticketCount = Integer.parseInt(nfcTariffSelectActivity.getBinding().quantity.getText().toString());
                Context preferencesContext = nfcTariffSelectActivity.getApplicationContext();
                SharedPreferences sharedPreferences = preferencesContext.getSharedPreferences("PREF_NFC", 0);
                String nfcGuid = sharedPreferences.getString("PREF_NFC_GUID", "");
                // The NFC GUID is created once and then reused for every later sale
                if (nfcGuid.length() == 0) {
                    nfcGuid = UUID.randomUUID().toString();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("PREF_NFC_GUID", nfcGuid);
                    editor.apply();
                }
                Context deviceContext = nfcTariffSelectActivity.getApplicationContext();
                // The device's ANDROID_ID from Settings.Secure travels with the GUID in the sale.
                String androidId = Settings.Secure.getString(deviceContext.getContentResolver(), "android_id");
                // The amounts go in as computed above, with an empty string as the fourth
                // argument.
                intent.putExtra("intent_payment_info", new PaymentInfoModel(salesAmount, commissionAmount, totalAmount, "", new SellNfcTicket(nfcTariffModel, ticketCount, nfcGuid, androidId)));
                ActivityNavigator.start(nfcTariffSelectActivity, intent);
                // Finishing removes the selection screen, so returning from payment does not land
                // here.
                nfcTariffSelectActivity.finish();
                return;
        }
    }
}
