package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

/**
 * Removes a pending result from its holder's map once its status has been delivered.
 */
public final class PendingResultRemovalCallback implements StatusCallback {

  public final ResultHolder resultHolder;
  public final BasePendingResult pendingResult;

  public PendingResultRemovalCallback(ResultHolder resultHolder, PendingApiResult pendingResult) {
    this.resultHolder = resultHolder;
    this.pendingResult = pendingResult;
  }

  @Override
  public final void onStatus(Status status) {
    ((Map) resultHolder.pendingResults).remove(pendingResult);
  }
}
