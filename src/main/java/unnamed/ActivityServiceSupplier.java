/*
 * Supplies one of three activity-bound values from a no-argument Kotlin function, picked by the id
 * fixed at construction. Id 0 opens the system location settings screen and returns Unit. Id 1
 * logs a message and returns a new zzbp built on the activity. Every other id returns the device's
 * default NFC adapter.
 */
package unnamed;

import android.content.Intent;
import android.nfc.NfcAdapter;

import com.evsaro.logger.Logger;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.location.zzbp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityServiceSupplier extends Lambda implements Function0 {
  public final int id;
  public final BaseActivity context;

  public ActivityServiceSupplier(BaseActivity baseActivity, int i) {
    // Arity 0 matches Function0, so invoke takes no arguments.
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
              ActivityNavigator.start(context, new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
              return Unit.INSTANCE;
          case 1:
              Logger.INSTANCE.logInfo(context, "BaseActivity", "FusedLocationProviderClient instance created");
              int i2 = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
              return new zzbp(context);
          default:
              Intrinsics.checkNotNullParameter(context, "<this>");
              // NfcAdapter.getDefaultAdapter returns null on a device without NFC, so whoever
              // calls this branch must handle a null result.
              return NfcAdapter.getDefaultAdapter(context);
      }
  }
}
