/*
 * Handles clicks for several unrelated screens from one listener: actionType picks a branch, and
 * that branch casts the three stored references to the types it expects. Cases 0 to 5 toggle a
 * dealer-type filter, start a guest visa payment, open guest card balance loading, request the
 * permission shown on a pager page, arm a route station alarm, and step through bus positions in a
 * station list. Any other value starts a subscription payment. Each branch first null-checks its
 * references through Kotlin's Intrinsics, so a null reference throws before any work is done.
 * Several branches finish the current activity right after starting the next one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evsaro.baseapp.data.models.cards.query.CardInfoResult;
import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult;
import com.evsaro.baseapp.data.models.subscription.SubscribeDetail;
import com.evsaro.baseapp.data.models.visa.VisaDetails;
import com.evsaro.baseapp.ui.common.dealers.DealerCentersActivity;
import com.evsaro.baseapp.ui.common.dealers.DealerCentersViewModel;
import com.evsaro.baseapp.ui.common.guestpayment.GuestPaymentUserInfoActivity;
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel;
import com.evsaro.baseapp.ui.common.payment.gateway.PaymentDirectActivity;
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;
import com.evsaro.baseapp.ui.common.subscription.SubsTypeSelectActivity;
import com.evsaro.baseapp.ui.dialog.CustomDialog;
import com.evsaro.baseapp.ui.virtual.balanceselect.CardLoadBalanceSelectActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Only 0 to 5 have their own cases; every other value, negative ones included, runs the
     * subscription-payment default branch.
     */
    public final int actionType;
    /**
     * The three references hold different types for each actionType and arrive as obj, obj2 and
     * obj3 in constructor order. A wrong pairing fails with a ClassCastException only when the
     * view is clicked.
     */
    public final Object targetRef;
    public final Object secondRef;
    public final Object thirdRef;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.actionType = i;
        this.targetRef = obj;
        this.secondRef = obj2;
        this.thirdRef = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean pagerEmpty;
        int i = this.actionType;
        Object third = this.thirdRef;
        Object second = this.secondRef;
        Object first = this.targetRef;
        // Stays null; the default branch passes it as the commission source when no subscription
        // detail is selected.
        Double noAmount = null;
        switch (i) {
            case 0:
                ItemDealerCenterFilterBinding itemBinding = (ItemDealerCenterFilterBinding) first;
                DealerTypeAdapter dealerTypeAdapter = (DealerTypeAdapter) second;
                DealerTypeModel dealerTypeModel = (DealerTypeModel) third;
                Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(dealerTypeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dealerTypeModel, "$dealerType");
                // Flips the row's selected state, then reads it back so the filter receives the
                // new state: clicking an unselected row passes true.
                View linearLayout = itemBinding.getRoot();
                linearLayout.setSelected(!linearLayout.isSelected());
                boolean isSelected = itemBinding.getRoot().isSelected();
                DealerType dealerType = dealerTypeModel.getType();
                DealerCentersListener dealerCentersListener = dealerTypeAdapter.listener;
                // Calling getClass here throws a NullPointerException when the adapter has no
                // listener, before the activity is read.
                dealerCentersListener.getClass();
                int dealerCentersDefault = DealerCentersActivity.DEFAULT_VALUE;
                DealerCentersActivity dealerCentersActivity = dealerCentersListener.activity;
                Intrinsics.checkNotNullParameter(dealerCentersActivity, "this$0");
                // Without a dealer type the click only changes the row's look, and no filtering
                // runs.
                if (dealerType != null) {
                    DealerCentersViewModel dealerCentersViewModel = dealerCentersActivity.getViewModel();
                    // Filtering is launched as a coroutine in the view model's scope on its IO
                    // context, and the click returns without waiting for it.
                    CoroutineBuilders.launch(ActivityNavigator.getViewModelScope(dealerCentersViewModel), dealerCentersViewModel.getDispatcher().getIoCoroutineContext(), 0, (scope, continuation) -> DealerCentersFiltererKt.dealerCentersFilterer(isSelected, dealerCentersViewModel, dealerType, continuation), 2);
                    break;
                }
                break;
            case 1:
                GuestPaymentUserInfoActivity guestPaymentUserInfoActivity = (GuestPaymentUserInfoActivity) first;
                String str = (String) second;
                VisaDetails visaDetails = (VisaDetails) third;
                int guestPaymentDefault = GuestPaymentUserInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(guestPaymentUserInfoActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$mifareId");
                // With invalid inputs nothing else happens. With valid ones the payment screen is
                // started and this activity is finished, which takes it off the back stack.
                if (guestPaymentUserInfoActivity.validateInputs()) {
                    GuestPaymentUserInfoActivity.GuestPaymentData guestPaymentData = guestPaymentUserInfoActivity.createPaymentData(str);
                    Intent intent = new Intent(guestPaymentUserInfoActivity, (Class<?>) PaymentDirectActivity.class);
                    // The total is fee plus commission after each goes through MathUtils.toInt;
                    // for example, fee 150 and commission 10 give 160. The mifare id goes both
                    // into the model and into the VisaPayment, alongside the user's name, surname,
                    // phone and email.
                    intent.putExtra("intent_payment_info", new PaymentInfoModel(MathUtils.toInt(visaDetails.getVisaFee()), MathUtils.toInt(visaDetails.getCommission()), MathUtils.toInt(visaDetails.getVisaFee()) + MathUtils.toInt(visaDetails.getCommission()), str, new VisaPayment(guestPaymentData.getName(), guestPaymentData.getSurname(), guestPaymentData.getPhone(), guestPaymentData.getEmail(), str)));
                    ActivityNavigator.start(guestPaymentUserInfoActivity, intent);
                    guestPaymentUserInfoActivity.finish();
                    break;
                }
                break;
            case 2:
                GuestPaymentUserInfoActivity guestPaymentUserInfoActivity2 = (GuestPaymentUserInfoActivity) first;
                CardInfoResult cardInfoResult = (CardInfoResult) second;
                String str2 = (String) third;
                int guestPaymentDefault2 = GuestPaymentUserInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(guestPaymentUserInfoActivity2, "this$0");
                Intrinsics.checkNotNullParameter(cardInfoResult, "$cardInfoModel");
                Intrinsics.checkNotNullParameter(str2, "$mifareId");
                if (guestPaymentUserInfoActivity2.validateInputs()) {
                    // Hides the keyboard before leaving. It then passes the card info, and the
                    // payment data built from the mifare id, to the balance selection screen.
                    guestPaymentUserInfoActivity2.hideKeyboard();
                    Intent intent2 = new Intent(guestPaymentUserInfoActivity2, JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(CardLoadBalanceSelectActivity.class)));
                    intent2.putExtra("com.evsaro.baseapp.ui.cards.intent_guest_payment_card_info", cardInfoResult);
                    intent2.putExtra("com.evsaro.baseapp.ui.cards.itent_guest_payment_data", guestPaymentUserInfoActivity2.createPaymentData(str2));
                    ActivityNavigator.start(guestPaymentUserInfoActivity2, intent2);
                    guestPaymentUserInfoActivity2.finish();
                    break;
                }
                break;
            case 3:
                FragmentDealerCenterListBinding fragmentDealerCenterListBinding = (FragmentDealerCenterListBinding) first;
                PermissionsDialog permissionsDialog = (PermissionsDialog) second;
                List list = (List) third;
                int permissionsInitialIndex = PermissionsDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragmentDealerCenterListBinding, "$this_with");
                Intrinsics.checkNotNullParameter(permissionsDialog, "this$0");
                Intrinsics.checkNotNullParameter(list, "$immutablePerms");
                ViewPager2 viewPager2 = (ViewPager2) fragmentDealerCenterListBinding.pager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "pager");
                // With no child views in the pager nothing is requested. Otherwise the list must
                // hold an item at the current page index, or get throws.
                if (viewPager2.getChildCount() == 0) {
                    pagerEmpty = true;
                } else {
                    pagerEmpty = false;
                }
                if (!pagerEmpty) {
                    // Ordinal 0 asks for POST_NOTIFICATIONS only on API 33 and above, 1 for fine
                    // location, 2 for coarse location, 3 for READ_SMS and 4 for the camera. Any
                    // other ordinal does nothing, as does ordinal 0 below API 33.
                    int ordinal = ((PermissionItem) list.get(((ViewPager2) fragmentDealerCenterListBinding.pager).getCurrentItem())).type.ordinal();
                    if (ordinal == 0) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            ActivityResultLauncher activityResultLauncher = permissionsDialog.getDialogPermissionLauncher();
                            if (activityResultLauncher != null) {
                                activityResultLauncher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
                                break;
                            } else {
                                // A null launcher means the lateinit property was never set, so
                                // the Kotlin runtime throws here; the throw null after it is never
                                // reached.
                                Intrinsics.throwUninitializedPropertyAccessException("dialogPermissionLauncher");
                                throw null;
                            }
                        }
                    } else if (ordinal == 1) {
                        ActivityResultLauncher activityResultLauncher2 = permissionsDialog.getDialogPermissionLauncher();
                        if (activityResultLauncher2 != null) {
                            activityResultLauncher2.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogPermissionLauncher");
                            throw null;
                        }
                    } else if (ordinal == 2) {
                        ActivityResultLauncher activityResultLauncher3 = permissionsDialog.getDialogPermissionLauncher();
                        if (activityResultLauncher3 != null) {
                            activityResultLauncher3.launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION"});
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogPermissionLauncher");
                            throw null;
                        }
                    } else if (ordinal != 3) {
                        if (ordinal == 4) {
                            ActivityResultLauncher activityResultLauncher4 = permissionsDialog.getDialogPermissionLauncher();
                            if (activityResultLauncher4 != null) {
                                activityResultLauncher4.launch(new String[]{"android.permission.CAMERA"});
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("dialogPermissionLauncher");
                                throw null;
                            }
                        }
                    } else {
                        ActivityResultLauncher activityResultLauncher5 = permissionsDialog.getDialogPermissionLauncher();
                        if (activityResultLauncher5 != null) {
                            activityResultLauncher5.launch(new String[]{"android.permission.READ_SMS"});
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogPermissionLauncher");
                            throw null;
                        }
                    }
                }
                break;
            case 4:
                RouteStationDetailDialog routeStationDetailDialog = (RouteStationDetailDialog) first;
                RouteStationUiModel routeStationUiModel = (RouteStationUiModel) second;
                FragmentBottomSheetRouteStationDetailBinding fragmentBinding = (FragmentBottomSheetRouteStationDetailBinding) third;
                Intrinsics.checkNotNullParameter(routeStationDetailDialog, "this$0");
                Intrinsics.checkNotNullParameter(routeStationUiModel, "$model");
                Intrinsics.checkNotNullParameter(fragmentBinding, "$this_with");
                kotlin.Pair<RouteStationUiModel, RouteStationListFragment> stationSelection = routeStationDetailDialog.getStationSelection();
                // Without a stored station selection the alarm steps are skipped, but the alarm
                // button below is still disabled.
                if (stationSelection != null) {
                    RouteStationListFragment routeStationListFragment = stationSelection.getSecond();
                    // The chosen station model is stored on the list fragment before any check, so
                    // it is kept even when location is off or permissions are missing.
                    routeStationListFragment.routeStationModel = routeStationUiModel;
                    ArrayList arrayList = routeStationListFragment.getViewModel().getStations();
                    // Nothing is started or asked for while the phone's location is inactive.
                    if (BaseActivityKt.requireBaseActivity(routeStationListFragment).checkPhoneLocationActive()) {
                        ArrayList arrayList2 = new ArrayList();
                        // checkSelfPermission returns -1 for a denied permission. Notifications
                        // are checked only on API 33 and above; fine location is checked on every
                        // version.
                        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(routeStationListFragment.requireContext(), "android.permission.POST_NOTIFICATIONS") == -1) {
                            arrayList2.add("android.permission.POST_NOTIFICATIONS");
                        }
                        if (ContextCompat.checkSelfPermission(routeStationListFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == -1) {
                            arrayList2.add("android.permission.ACCESS_FINE_LOCATION");
                        }
                        // If anything is missing, the dialog gets an ActionLambda holding the
                        // fragment and the missing permissions, plus a callback that does nothing.
                        // Only when nothing is missing is the station land service started
                        // directly, with the model and the current station list.
                        if (!arrayList2.isEmpty()) {
                            String string = routeStationListFragment.getString(R.string.notificatio_and_location_permission);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String string2 = routeStationListFragment.getString(R.string.route_station_list_fragment_station_land_permission_info_message);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            int icNotification = R.drawable.ic_notification;
                            String string3 = routeStationListFragment.getString(R.string.route_station_list_fragment_grant_and_start);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            CustomDialog.Builder.CustomDialogParams dialogParams = new CustomDialog.Builder.CustomDialogParams(string, string2, icNotification, 0, string3, "", true);
                            BaseActivityKt.requireBaseActivity(routeStationListFragment).showCustomDialog(dialogParams, new ActionLambda(8, routeStationListFragment, arrayList2), () -> Unit.INSTANCE);
                        } else {
                            routeStationListFragment.startStationLandService(routeStationUiModel, arrayList);
                        }
                    }
                }
                MaterialButton materialButton = (MaterialButton) fragmentBinding.buttonAlarm;
                Intrinsics.checkNotNullExpressionValue(materialButton, "buttonAlarm");
                // Every path through this branch reaches this line, whether or not the service or
                // the dialog was started.
                materialButton.setEnabled(false);
                break;
            case 5:
                RouteStationListAdapter routeStationListAdapter = (RouteStationListAdapter) first;
                RouteStationListFragment routeStationListFragment2 = (RouteStationListFragment) second;
                RouteMapBinding fragmentDealerCenterListBinding2 = (RouteMapBinding) third;
                int listDefaultIndex = RouteStationListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(routeStationListAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(routeStationListFragment2, "this$0");
                Intrinsics.checkNotNullParameter(fragmentDealerCenterListBinding2, "$this_with");
                ArrayList arrayList3 = routeStationListAdapter.getBusPositions();
                if (!arrayList3.isEmpty()) {
                    // An index left past the end, for example after the positions list shrinks, is
                    // clamped to the last entry.
                    if (routeStationListFragment2.selectedIndex > arrayList3.size() - 1) {
                        routeStationListFragment2.selectedIndex = arrayList3.size() - 1;
                    }
                    RecyclerView recyclerView = (RecyclerView) fragmentDealerCenterListBinding2.listRouteStations;
                    Object position = arrayList3.get(routeStationListFragment2.selectedIndex);
                    Intrinsics.checkNotNullExpressionValue(position, "get(...)");
                    recyclerView.smoothScrollToPosition(((Number) position).intValue());
                    // After the last position the index wraps to 0, so repeated clicks cycle
                    // through the buses. Example: positions 3, 9 and 14 with selectedIndex 5 clamp
                    // to 2, scroll to 14 and wrap to 0; the next click scrolls to 3 and sets the
                    // index to 1.
                    if (routeStationListFragment2.selectedIndex == arrayList3.size() - 1) {
                        routeStationListFragment2.selectedIndex = 0;
                    } else {
                        routeStationListFragment2.selectedIndex++;
                    }
                } else {
                    // With no bus positions, a snackbar reports that none was found, shown on the
                    // fragment's own binding root. checkNotNull throws if that binding is null,
                    // and nothing is shown when there is no base activity.
                    BaseActivity baseActivity = BaseActivityKt.getBaseActivity(routeStationListFragment2);
                    if (baseActivity != null) {
                        RouteMapBinding fragmentDealerCenterListBinding3 = routeStationListFragment2.getBinding();
                        Intrinsics.checkNotNull(fragmentDealerCenterListBinding3);
                        View rootLayout = fragmentDealerCenterListBinding3.getRoot();
                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                        String string4 = routeStationListFragment2.getString(R.string.route_station_list_bus_not_found);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        baseActivity.showSnackbar(rootLayout, string4);
                    }
                }
                break;
            default:
                Ref.ObjectRef detailHolder = (Ref.ObjectRef) first;
                CheckCardSubsResult checkCardSubsResult = (CheckCardSubsResult) second;
                SubsTypeSelectActivity subsTypeSelectActivity = (SubsTypeSelectActivity) third;
                int subsNoIndex = SubsTypeSelectActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(detailHolder, "$selectedSubDetail");
                Intrinsics.checkNotNullParameter(checkCardSubsResult, "$subsResult");
                Intrinsics.checkNotNullParameter(subsTypeSelectActivity, "this$0");
                SubscribeDetail subscribeDetail = (SubscribeDetail) detailHolder.element;
                // Fee and commission are read from detailHolder.element, which may be null. total is
                // commission plus fee, the same sum as amount plus commission below.
                int fee = MathUtils.toInt(subscribeDetail != null ? subscribeDetail.getSubscribeFee() : null);
                SubscribeDetail subscribeDetail2 = (SubscribeDetail) detailHolder.element;
                int total = MathUtils.toInt(subscribeDetail2 != null ? subscribeDetail2.getSubscribeCommission() : null) + fee;
                // A null card description becomes an empty string. The description is the card
                // description, then " (", the pass count, the get_on text and ")"; for example,
                // description A and count 30 give "A (30" plus get_on plus ")". A null pass count
                // prints as the word null.
                String cardDescription = checkCardSubsResult.getCardDescription();
                if (cardDescription == null) {
                    cardDescription = "";
                }
                SubscribeDetail subscribeDetail3 = (SubscribeDetail) detailHolder.element;
                Integer passCount = subscribeDetail3 != null ? subscribeDetail3.getSubcribePassCount() : null;
                String getOn = subsTypeSelectActivity.getString(R.string.get_on);
                String description = cardDescription + " (" + passCount + getOn + ")";
                // The payment intent is built from the application context, while starting it and
                // finishing use this activity.
                Context applicationContext = subsTypeSelectActivity.getApplicationContext();
                Intent intent3 = new Intent(applicationContext, (Class<?>) PaymentDirectActivity.class);
                SubscribeDetail subscribeDetail4 = (SubscribeDetail) detailHolder.element;
                // Amount and commission are read again from the holder; with no selected detail,
                // both come from MathUtils.toInt(null).
                int amount = MathUtils.toInt(subscribeDetail4 != null ? subscribeDetail4.getSubscribeFee() : null);
                SubscribeDetail subscribeDetail5 = (SubscribeDetail) detailHolder.element;
                int commission = MathUtils.toInt(subscribeDetail5 != null ? subscribeDetail5.getSubscribeCommission() : noAmount);
                // The mifare id is read twice, each time falling back to an empty string: once for
                // the payment model and once for the CardSubscription.
                String mifareId = checkCardSubsResult.getMifareId();
                if (mifareId == null) {
                    mifareId = "";
                }
                String subscriptionMifareId = checkCardSubsResult.getMifareId();
                if (subscriptionMifareId == null) {
                    subscriptionMifareId = "";
                }
                // Unlike the visa case, this PaymentInfoModel also carries the built description.
                intent3.putExtra("intent_payment_info", new PaymentInfoModel(amount, commission, total, mifareId, new CardSubscription(subscriptionMifareId), description));
                ActivityNavigator.start(subsTypeSelectActivity, intent3);
                subsTypeSelectActivity.finish();
                break;
        }
    }
}
