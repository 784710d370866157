/*
 * Receives flow emissions for a dealer-centers map screen and applies each one to the given
 * activity, with the behaviour chosen by the kind fixed at construction. Kind 0, and any kind
 * other than 0, 1 or 2, passes a list to updateDealerList. Kind 1 receives one dealer, centers the
 * map on it and updates the bottom sheet, and kind 2 receives a view state and shows an error
 * dialog for either of two load errors. The activity's dealerCenters list is shared state: kind 0
 * rebuilds it and kind 1 searches it, so kind 1 can only find dealers that an earlier list
 * emission added. Every emission returns Unit.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.baseapp.data.models.dealers.DealerCenterModel;
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity;
import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel;
import com.evsaro.coreapp.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class DealerCentersCollector3 implements FlowCollector {

    public final int kind;
    public final DealerCentersActivity activity;

    public DealerCentersCollector3(DealerCentersActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * For kind 0 the list holds dealer models that are turned into map cluster items; for any
     * other kind the list is handed unchanged to a DealerTypeAdapter.
     */
    public final Object updateDealerList(List list) {
        DealerCentersActivity dealerCentersActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Old items are removed from the map controller before the list is cleared,
                // because removeItems is passed that same list; clearing first would hand it an
                // empty list.
                if (!list.isEmpty()) {
                    int i = DealerCentersActivity.DEFAULT_VALUE;
                    dealerCentersActivity.getMapController().removeItems(dealerCentersActivity.dealerCenters);
                    dealerCentersActivity.dealerCenters.clear();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        DealerCenterModel dealerCenterModel = (DealerCenterModel) it.next();
                        DealerCentersViewModel viewModel = dealerCentersActivity.getViewModel();
                        String code = dealerCenterModel.getCode();
                        Intrinsics.checkNotNullParameter(code, "code");
                        // First enabled dealer type whose code matches this dealer
                        DealerTypeModel dealerType = null;
                        for (Object item : (Iterable) viewModel.dealerTypes) {
                            DealerTypeModel candidate = (DealerTypeModel) item;
                            DealerTypeInfo typeInfo = candidate.getTypeInfo();
                            // A type with no typeInfo yields a null code, which never matches
                            // because code was checked to be non-null above.
                            Object typeCode = typeInfo != null ? typeInfo.code : null;
                            if (Intrinsics.areEqual(typeCode, code) && Intrinsics.areEqual(candidate.getEnabled(), Boolean.TRUE)) {
                                dealerType = candidate;
                                break;
                            }
                        }
                        // Dealers with no matching enabled type are skipped, so they appear
                        // neither on the map nor in dealerCenters, and a kind 1 emission cannot
                        // select them.
                        if (dealerType != null) {
                            DealerClusterItem dealerClusterItem = new DealerClusterItem(dealerCenterModel, dealerType);
                            dealerCentersActivity.dealerCenters.add(dealerClusterItem);
                            ItemAlgorithm algorithm = dealerCentersActivity.getMapController().algorithm;
                            LockingAlgorithm lockingAlgorithm = (LockingAlgorithm) algorithm;
                            // The item is added while the algorithm's lock is held; the catch
                            // releases the lock before rethrowing so a failing addItem does not
                            // leave it held, and the normal path unlocks afterwards.
                            lockingAlgorithm.lock();
                            try {
                                algorithm.addItem(dealerClusterItem);
                            } catch (Throwable th) {
                                lockingAlgorithm.unlock();
                                throw th;
                            }
                            lockingAlgorithm.unlock();
                        }
                    }
                    // Re-clusters once after every item has been added rather than once per item.
                    dealerCentersActivity.getMapController().cluster();
                } else {
                    // An empty list clears the map and the list in the same order, but any
                    // exception is printed and swallowed so the emission still completes.
                    int i2 = DealerCentersActivity.DEFAULT_VALUE;
                    dealerCentersActivity.getClass();
                    try {
                        dealerCentersActivity.getMapController().removeItems(dealerCentersActivity.dealerCenters);
                        dealerCentersActivity.dealerCenters.clear();
                        dealerCentersActivity.getMapController().cluster();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            default:
                int i3 = DealerCentersActivity.DEFAULT_VALUE;
                dealerCentersActivity.getClass();
                // Each such emission installs a new adapter and a new vertical, non-reversed
                // LinearLayoutManager, replacing whatever the dealer-type list had before.
                DealerTypeAdapter adapter = new DealerTypeAdapter(list, new DealerCentersListener(dealerCentersActivity));
                RecyclerView recyclerView = dealerCentersActivity.getBinding().dealerTypeList;
                recyclerView.setLayoutManager(new LinearLayoutManager(dealerCentersActivity, 1, false));
                recyclerView.setAdapter(adapter);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        DealerCentersActivity dealerCentersActivity = this.activity;
        int i = this.kind;
        switch (i) {
            case 0:
                updateDealerList((List) obj);
                break;
            case 1:
                // Kind 1 looks for the first item in dealerCenters whose dealer id equals the
                // emitted dealer's id; the loop leaves found null when none matches.
                DealerCenterModel dealerCenterModel = (DealerCenterModel) obj;
                Iterator it = dealerCentersActivity.dealerCenters.iterator();
                Object found;
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                } while (!Intrinsics.areEqual(((DealerClusterItem) found).dealer.getId(), dealerCenterModel.getId()));
                DealerClusterItem dealerClusterItem = (DealerClusterItem) found;
                if (dealerClusterItem != null) {
                    MapHandle googleMap = dealerCentersActivity.googleMap;
                    // The map field must already be set before a dealer can be selected; if it is
                    // not, this throws the uninitialized-property exception.
                    if (googleMap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGoogleMap");
                        throw null;
                    }
                    DealerCenterModel dealer = dealerClusterItem.dealer;
                    // Coordinates go through String.valueOf, so a null latitude or longitude
                    // becomes "null" and maps to 0.0, as does text that fails to parse; for
                    // example, a null latitude with longitude 44.5 centers the map on (0.0, 44.5).
                    String valueOf = String.valueOf(dealer.getLatitude());
                    double latitude = 0.0d;
                    if (!Intrinsics.areEqual(valueOf, "null")) {
                        try {
                            latitude = Double.parseDouble(valueOf);
                        } catch (Exception e) {
                            latitude = 0.0d;
                        }
                    }
                    valueOf = String.valueOf(dealer.getLongitude());
                    double longitude = 0.0d;
                    if (!Intrinsics.areEqual(valueOf, "null")) {
                        try {
                            longitude = Double.parseDouble(valueOf);
                        } catch (Exception e) {
                        }
                    }
                    // Animates to the dealer at zoom 17 and then records it as the renderer's
                    // selected item.
                    googleMap.animateCamera(CameraUpdates.newLatLngZoom(new LatLng(latitude, longitude), 17.0f));
                    ((DealerClusterRenderer) dealerCentersActivity.mapListener.getValue()).selectedItem = dealerClusterItem;
                }
                // This step runs whether or not a matching dealer was found.
                BottomSheetBehavior bottomSheetBehavior = dealerCentersActivity.getBottomSheetBehavior();
                Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "<get-dealerCentersListBottomSheet>(...)");
                bottomSheetBehavior.K(6);
                break;
            case 2:
                // Loading states and anything that is not a data state are ignored. A data payload
                // is compared with the two known load errors, and each shows an error dialog with
                // its own message and a callback of kind 5 or 6; any other payload shows nothing.
                ViewState viewState = (ViewState) obj;
                if (!(viewState instanceof LoadingState) && viewState instanceof DataState) {
                    DealerLoadResult loadResult = (DealerLoadResult) ((DataState) viewState).data;
                    int i2 = DealerCentersActivity.DEFAULT_VALUE;
                    dealerCentersActivity.getClass();
                    if (Intrinsics.areEqual(loadResult, DealerLoadError.FETCH_FAILED)) {
                        String string = dealerCentersActivity.getString(R.string.error);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String string2 = dealerCentersActivity.getString(R.string.data_not_fetch_please_contact_us);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        DialogUtils.showErrorDialog(dealerCentersActivity, string, string2, new DealerCentersCallback(dealerCentersActivity, 5));
                    } else if (Intrinsics.areEqual(loadResult, DealerLoadError.NO_DATA)) {
                        String string3 = dealerCentersActivity.getString(R.string.error);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        String string4 = dealerCentersActivity.getString(R.string.no_data);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        DialogUtils.showErrorDialog(dealerCentersActivity, string3, string4, new DealerCentersCallback(dealerCentersActivity, 6));
                    }
                }
                break;
            default:
                // Any kind other than 0, 1 or 2 also goes through updateDealerList, which takes
                // its non-zero branch and rebinds the dealer-type list.
                updateDealerList((List) obj);
                break;
        }
        return unit;
    }
}
