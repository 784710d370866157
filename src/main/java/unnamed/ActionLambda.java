/*
 * Wraps several unrelated zero-argument actions in one Function0, where the integer type picks the
 * behaviour and payload and arg are cast to whatever that branch expects. invoke returns a value
 * for two types: 0 gives the File backing a named preferences data store, and 1 builds a
 * DebugInfoOverlay. Every other type runs dispatchAction for its side effects and returns Unit.
 * The side effects include filling in a card application query result, opening subscription type
 * selection, deleting a payment card or stored card in a coroutine, stopping the station service
 * and asking for location permissions.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;
import com.evsaro.coreapp.R;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evsaro.baseapp.ui.common.payment.PaymentActivity;
import com.evsaro.baseapp.ui.common.payment.PaymentViewModel;
import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity;
import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsViewModel;
import com.evsaro.baseapp.ui.common.routestations.StationLandService;
import com.evsaro.baseapp.ui.common.subscription.SubsTypeSelectActivity;
import com.evsaro.baseapp.ui.virtual.cardoptions.CardOptionsActivity;
import com.evsaro.logger.Logger;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no state beyond the three constructor values, so one instance always repeats the same
 * action when invoked again.
 */
public final class ActionLambda extends Lambda implements Function0 {
    public final int type;
    public final Object payload;
    public final Object arg;

    public ActionLambda(int type, Object payload, Object arg) {
        // The 0 passed to Lambda is the arity, which matches the no-argument Function0 contract.
        super(0);
        this.type = type;
        this.payload = payload;
        this.arg = arg;
    }

    /**
     * Runs the side-effect branches; any type not matched by the switch, including 4, falls to the
     * final block, which casts payload to CardOptionsActivity and arg to
     * SubscriptionSelectionHolder, so a mismatched pair fails with ClassCastException.
     */
    public final void dispatchAction() {
        int type = this.type;
        Object arg = this.arg;
        Object payload = this.payload;
        switch (type) {
            case 2:
            {
                    ApplicationQueryFragment fragment = (ApplicationQueryFragment) payload;
                    FragmentApplicationQueryBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    TextView infoText = (MaterialTextView) binding.resultText;
                    int card_application_query_info = R.string.card_application_query_info;
                    Object[] formatArgs = new Object[5];
                    ApplicationQueryResult info = (ApplicationQueryResult) arg;
                    String firstName = info.getName();
                    String empty = "";
                    // Null parts become empty strings so the full name never contains the text
                    // "null"; a set name with a null surname gives the name followed by one space.
                    String name = firstName == null ? "" : firstName;
                    String lastName = info.getSurname();
                    formatArgs[0] = CommonUtils.concat3(name, " ", lastName == null ? "" : lastName);
                    formatArgs[1] = info.getApplicationNo();
                    String date = info.getDate();
                    if (date == null) {
                        date = "";
                    }
                    // Rewrites a "yyyy-MM-dd'T'HH:mm:ss" value as "dd/MM/yyyy", dropping the time.
                    // If parsing fails, including on the empty string used for a null date, the
                    // exception is printed and the raw string is shown unchanged.
                    try {
                        Locale inputLocale = Locale.forLanguageTag("tr");
                        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", inputLocale);
                        Locale outputLocale = Locale.forLanguageTag("tr");
                        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", outputLocale);
                        Date parsedDate = inputFormat.parse(date);
                        if (parsedDate != null) {
                            String formattedDate = outputFormat.format(parsedDate);
                            Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                            date = formattedDate;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    formatArgs[2] = date;
                    String status = info.getTime();
                    formatArgs[3] = status == null ? "" : status;
                    String cardTypeName = info.getCardCenter();
                    formatArgs[4] = cardTypeName != null ? cardTypeName : empty;
                    // The string resource takes five arguments in this order: name, application
                    // number, date, time, card center.
                    infoText.setText(fragment.getString(card_application_query_info, formatArgs));
                    // The binding is fetched and checked again, so this throws if the fragment's
                    // view was destroyed between the two reads.
                    FragmentApplicationQueryBinding resultBinding = fragment.getBinding();
                    Intrinsics.checkNotNull(resultBinding);
                    LinearLayoutCompat resultContainer = (LinearLayoutCompat) resultBinding.resultContainer;
                    Intrinsics.checkNotNullExpressionValue(resultContainer, "resultContainer");
                    // The container is revealed only after its text has been filled, so it never
                    // shows stale text.
                    ViewExtensionsKt.show(resultContainer);
                    return;
            }

            case 3:
            {
                    BaseActivity activity = (BaseActivity) payload;
                    activity.getRouter();
                    // This resolves to the SubsTypeSelectActivity Java class through Kotlin
                    // reflection; the fallback block at the end builds the same intent.
                    Class activityClass = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(SubsTypeSelectActivity.class));
                    Intent intent = new Intent(activity, (Class<?>) activityClass);
                    SubscriptionResultHolder holder = (SubscriptionResultHolder) arg;
                    // The same extra key is used in the fallback block, so both paths hand the
                    // result to the subscription screen in the same way.
                    intent.putExtra("com.evsaro.baseapp.ui.common.subscription_subs_result", holder.result);
                    ActivityNavigator.start(activity, intent);
                    return;
            }

            case 5:
            {
                    Logger logger = Logger.INSTANCE;
                    PaymentActivity activity = (PaymentActivity) payload;
                    logger.logInfo(activity, "PaymentActivity", "onRemoveClick positive clicked");
                    PaymentViewModel viewModel = activity.getViewModel();
                    String cardName = ((CardInfo) arg).getOwner();
                    // Throws before any coroutine starts if the card owner is null, so no deletion
                    // is launched with a missing name.
                    Intrinsics.checkNotNullParameter(cardName, "cardName");
                    // The launch runs in the view model's scope on its IO context. It is cancelled
                    // along with the view model, and the card deletion stays off the main thread.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatchers().getIoCoroutineContext(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> DeleteCardCoroutine.INSTANCE.deleteCard(viewModel, cardName, continuation));
                    return;
            }

            case 6:
            {
                    StoredPaymentCardsViewModel viewModel = (StoredPaymentCardsViewModel) ((StoredPaymentCardsActivity) payload).getViewModel();
                    StoredPaymentCard cardModel = (StoredPaymentCard) arg;
                    Intrinsics.checkNotNullParameter(cardModel, "cardModel");
                    // Starts StoredCardsCoroutine for the card in the view model's scope; the
                    // null, 0 and 3 arguments are passed through unchanged to
                    // CoroutineBuilders.launch.
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new StoredCardsCoroutine(viewModel, cardModel, null), 3);
                    return;
            }

            case 7:
            {
                // payload only serves as the logging owner; the service in arg is then stopped.
                Logger.INSTANCE.logInfo((StationLocationCallback) payload, "StationLandService", "onLocationResult : onArrived, STOP SELF");
                ((StationLandService) arg).stopSelf();
                return;
            }

            case 8:
            {
                ActivityResultLauncher permissionLauncherForLandService = ((RouteStationListFragment) payload).permissionLauncherForLandService;
                // The launcher must be assigned before this branch runs; otherwise
                // throwUninitializedPropertyAccessException throws, and the following throw is
                // never reached.
                if (permissionLauncherForLandService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionLauncherForLandService");
                    throw null;
                }
                ArrayList locationPermissions = (ArrayList) arg;
                // Copies the permission list into a String array, which is the form passed to the
                // launcher.
                Object[] array = locationPermissions.toArray(new String[0]);
                permissionLauncherForLandService.launch(array);
                return;
            }

        }
        {
                // Fallback branch: it opens the same subscription type screen as case 3, but the
                // payload must be a CardOptionsActivity and the holder a
                // SubscriptionSelectionHolder.
                BaseActivity activity = (CardOptionsActivity) payload;
                activity.getRouter();
                Class activityClass = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(SubsTypeSelectActivity.class));
                Intent intent = new Intent(activity, (Class<?>) activityClass);
                SubscriptionSelectionHolder holder = (SubscriptionSelectionHolder) arg;
                intent.putExtra("com.evsaro.baseapp.ui.common.subscription_subs_result", holder.result);
                ActivityNavigator.start(activity, intent);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit rs = Unit.INSTANCE;
        int type = this.type;
        Object arg = this.arg;
        Object payload = this.payload;
        switch (type) {
            case 0:
                Context context = (Context) payload;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                // arg is the data store's name.
                String name = (String) arg;
                Intrinsics.checkNotNullParameter(name, "name");
                // For example, a store named "settings" resolves to
                // files/datastore/settings.preferences_pb under the application's files directory.
                String fileName = name + ".preferences_pb";
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // getApplicationContext is called again, so the path is always under the
                // application files directory even if payload is some other context.
                return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
            case 1:
                return new DebugInfoOverlay((String) payload, (BaseApplication) arg);
            // Types 2 through 8 are listed only to delegate; the call after the switch covers 4
            // and any unknown type the same way.
            case 2:
                dispatchAction(); return rs;
            case 3:
                dispatchAction(); return rs;
            case 5:
                dispatchAction(); return rs;
            case 6:
                dispatchAction(); return rs;
            case 7:
                dispatchAction(); return rs;
            case 8:
                dispatchAction(); return rs;
        }
        dispatchAction();
        return rs;
    }
}
