package unnamed;

import android.content.Intent;
import android.nfc.NfcAdapter;

import com.evsaro.logger.Logger;
import com.google.android.gms.internal.location.zzbp;

/**
 * Id 0 opens the location source settings screen. Id 1 builds a fused location client. Any other
 * id returns the default NFC adapter, which is null on devices without NFC.
 */
public final class ActivityServiceSupplier extends FunctionLambda implements cc1 {
  public final int id;
  public final BaseActivity context;

  public ActivityServiceSupplier(BaseActivity baseActivity, int i) {
    super(0);
    this.id = i;
    this.context = baseActivity;
  }

  @Override
  public final Object invoke() {
      int i = this.id;
      BaseActivity context = this.context;
      switch (i) {
          case 0:
              ActivityNavigator.launchIntent(context, new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
              return xa4.a;
          case 1:
              Logger.INSTANCE.logInfo(context, "BaseActivity", "FusedLocationProviderClient instance created");
              int i2 = ServiceConstants.CLIENT_VERSION;
              return new zzbp(context);
          default:
              wf4.e0(context, "<this>");
              return NfcAdapter.getDefaultAdapter(context);
      }
  }
}
