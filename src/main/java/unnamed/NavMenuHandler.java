package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.ui.common.about.AboutActivity;
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationActivity;
import com.evsaro.baseapp.ui.common.faq.FAQActivity;
import com.evsaro.baseapp.ui.common.favourites.FavouritesActivity;
import com.evsaro.baseapp.ui.common.feedback.FeedbackActivity;
import com.evsaro.baseapp.ui.common.lostandfound.LostAndFoundActivity;
import com.evsaro.baseapp.ui.common.profile.ProfileActivity;
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams;
import com.evsaro.baseapp.ui.virtual.main.MainActivity;
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity;
import com.evsaro.coreapp.R;

/**
 * Routes a navigation menu choice to the host activity. The value of kind decides which concrete
 * activity the host is cast to.
 */
public final class NavMenuHandler implements NavListener, NavMenuAction {
    /**
     * The host must be a MainActivity when kind is 0 and a MainOnlyCardActivity for any other
     * value. Otherwise the first branch that casts throws ClassCastException.
     */
    public NavMenuHandler(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public void handleAction(NavMenu navMenu) {
        // Each action is compared by equality against singleton instances. An action that matches
        // none of them does nothing.
        AppInitializer actionId = navMenu.action;
        Context applicationContext;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity;
                if (Intrinsics.areEqual(actionId, AboutMenuAction.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    // Every branch that opens a screen calls prepareNavigation before the launch,
                    // and new branches should keep that order.
                    mainActivity.prepareNavigation();
                    // The Intent is built against the application context, while the activity
                    // itself performs the launch. The target is the Java class of the Kotlin class
                    // reference.
                    ActivityStarter.startSafeActivity(mainActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(AboutActivity.class))));
                } else if (Intrinsics.areEqual(actionId, CardApplicationMenuAction.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(mainActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(CardApplicationActivity.class))));
                } else if (Intrinsics.areEqual(actionId, FeedbackMenuAction.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(mainActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(FeedbackActivity.class))));
                } else if (Intrinsics.areEqual(actionId, FaqMenuAction.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(mainActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(FAQActivity.class))));
                } else if (Intrinsics.areEqual(actionId, FavouritesMenuAction.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(mainActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(FavouritesActivity.class))));
                } else if (Intrinsics.areEqual(actionId, LostAndFoundMenuAction.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(mainActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(LostAndFoundActivity.class))));
                } else if (Intrinsics.areEqual(actionId, DefaultMenuAction.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    // The target class is resolved at call time by DefaultScreenResolver rather
                    // than fixed here.
                    ActivityStarter.startSafeActivity(mainActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(DefaultScreenResolver.getDefaultClass())));
                } else if (Intrinsics.areEqual(actionId, ProfileMenuAction.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(mainActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(ProfileActivity.class))));
                } else if (Intrinsics.areEqual(actionId, LoginMenuAction.INSTANCE)) {
                    ((MainActivity) this.host).openLoginScreen();
                } else if (Intrinsics.areEqual(actionId, LogoutMenuAction.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    // Logout is not performed directly. It opens a confirmation dialog built from
                    // these resource strings.
                    String title = mainActivity.getString(R.string.logout);
                    String message = mainActivity.getString(R.string.are_you_sure_logout);
                    String positiveText = mainActivity.getString(R.string.yes);
                    int icon = R.drawable.ic_baseline_logout_24;
                    // Stops with an exception here rather than passing a null string into the
                    // dialog parameters.
                    Intrinsics.checkNotNull(title);
                    Intrinsics.checkNotNull(message);
                    Intrinsics.checkNotNull(positiveText);
                    // On this host the dialog is paired with BindingInitializer and the dismiss
                    // callback.
                    mainActivity.openDialog(new CustomDialogParams(title, message, icon, 0, positiveText, null, false, 104), new BindingInitializer(mainActivity, 2), DialogCallbacks.dismissListener);
                } else if (!Intrinsics.areEqual(actionId, ExcludedMenuAction.INSTANCE) && Intrinsics.areEqual(actionId, BackStackMenuAction.INSTANCE)) {
                    FragmentManager fragmentManager = ((MainActivity) this.host).getSupportFragmentManager();
                    // Throws if the fragment manager is null, and the message names the call.
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    DurationFormatter.clearBackStack(fragmentManager);
                }
                // Ends the kind 0 branch. The default branch handles every other value of kind.
                break;
            default:
                MainOnlyCardActivity cardActivity;
                // Repeats the kind 0 action list with the host cast to MainOnlyCardActivity. An
                // action added to one list is not handled by the other unless it is repeated
                // there.
                if (Intrinsics.areEqual(actionId, AboutMenuAction.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(cardActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(AboutActivity.class))));
                } else if (Intrinsics.areEqual(actionId, CardApplicationMenuAction.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(cardActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(CardApplicationActivity.class))));
                } else if (Intrinsics.areEqual(actionId, FeedbackMenuAction.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(cardActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(FeedbackActivity.class))));
                } else if (Intrinsics.areEqual(actionId, FaqMenuAction.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(cardActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(FAQActivity.class))));
                } else if (Intrinsics.areEqual(actionId, FavouritesMenuAction.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(cardActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(FavouritesActivity.class))));
                } else if (Intrinsics.areEqual(actionId, LostAndFoundMenuAction.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(cardActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(LostAndFoundActivity.class))));
                } else if (Intrinsics.areEqual(actionId, DefaultMenuAction.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(cardActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(DefaultScreenResolver.getDefaultClass())));
                } else if (Intrinsics.areEqual(actionId, ProfileMenuAction.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    ActivityStarter.startSafeActivity(cardActivity, new Intent(applicationContext, JvmClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(ProfileActivity.class))));
                } else if (Intrinsics.areEqual(actionId, LoginMenuAction.INSTANCE)) {
                    ((MainOnlyCardActivity) this.host).openLoginScreen();
                } else if (Intrinsics.areEqual(actionId, LogoutMenuAction.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    String title = cardActivity.getString(R.string.logout);
                    String message = cardActivity.getString(R.string.are_you_sure_logout);
                    String positiveText = cardActivity.getString(R.string.yes);
                    int icon = R.drawable.ic_baseline_logout_24;
                    Intrinsics.checkNotNull(title);
                    Intrinsics.checkNotNull(message);
                    Intrinsics.checkNotNull(positiveText);
                    // On this host the dialog is paired with LogoutListener and the cancel
                    // callback.
                    cardActivity.openDialog(new CustomDialogParams(title, message, icon, 0, positiveText, null, false, 104), new LogoutListener(cardActivity, 2), DialogCallbacks.cancelListener);
                } else if (!Intrinsics.areEqual(actionId, ExcludedMenuAction.INSTANCE) && Intrinsics.areEqual(actionId, BackStackMenuAction.INSTANCE)) {
                    FragmentManager fragmentManager = ((MainOnlyCardActivity) this.host).getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    // Clears the back stack of the host's own fragment manager.
                    DurationFormatter.clearBackStack(fragmentManager);
                }
        }

    }

    /**
     * Keeps a direct reference to the activity, so the handler should not be held beyond the
     * activity's lifetime.
     */
    public final BaseActivity host;

    // 0 when the host is a MainActivity, otherwise a MainOnlyCardActivity
    public final int kind;
}
