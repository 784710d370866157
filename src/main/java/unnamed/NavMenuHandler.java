/*
 * Turns a navigation-menu selection into an action on the hosting activity: opening one of the
 * common screens, going to login, asking to confirm logout, or showing developer tools. The
 * constructor fixes a host and a kind. handleAction switches on the kind to choose which activity
 * class the host is cast to, then compares the menu's destination with each singleton
 * NavDestination in turn. Both branches map the same destinations to the same actions and differ
 * only in that cast. A destination that matches none of the checks does nothing.
 */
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
import com.evsaro.baseapp.ui.common.neartopup.NearTopupActivity;
import com.evsaro.baseapp.ui.common.profile.ProfileActivity;
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams;
import com.evsaro.baseapp.ui.virtual.main.MainActivity;
import com.evsaro.baseapp.ui.virtual.main.MainOnlyCardActivity;
import com.evsaro.coreapp.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state beyond its two final fields, so one instance can serve any number of menu clicks
 * from the same host.
 */
public final class NavMenuHandler {
    /**
     * The caller must pass a kind that matches the host's real class. handleAction casts host
     * without an instanceof check, so a host that is not an instance of the class the kind selects
     * throws ClassCastException as soon as a destination matches.
     */
    public NavMenuHandler(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Runs at most one branch, because the checks form an if-else chain. A null or unknown
     * destination passes every check untouched, since Intrinsics.areEqual is a null-safe equals.
     * navMenu itself must not be null, because action is read from it directly. Example: with kind
     * 0 and Faq, prepareNavigation is called on the MainActivity host and then FAQActivity is
     * started.
     */
    public void handleAction(NavMenu navMenu) {
        NavDestination actionId = navMenu.action;
        Context applicationContext;
        // Kind 0 selects the MainActivity branch. Every other value, negatives included, goes to
        // default.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity;
                // Each screen branch follows the same three steps. It takes the application
                // context for the Intent, calls prepareNavigation, and then starts the target
                // through startSafeActivity rather than startActivity. prepareNavigation always
                // comes before the start, for every screen and both hosts.
                if (Intrinsics.areEqual(actionId, NavDestination.AboutUs.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    // The Intent is built from the application context rather than the activity,
                    // but the activity's startSafeActivity still launches it.
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    mainActivity.startSafeActivity(new Intent(applicationContext, AboutActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.CardApplication.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    mainActivity.startSafeActivity(new Intent(applicationContext, CardApplicationActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.ContactFeedback.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    mainActivity.startSafeActivity(new Intent(applicationContext, FeedbackActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.Faq.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    mainActivity.startSafeActivity(new Intent(applicationContext, FAQActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.Favourites.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    mainActivity.startSafeActivity(new Intent(applicationContext, FavouritesActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.LostAndFound.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    mainActivity.startSafeActivity(new Intent(applicationContext, LostAndFoundActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.NearTopUp.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    // Near top-up (shown only with the tNearTopUp menu and NFC hardware).
                    mainActivity.startSafeActivity(new Intent(applicationContext, NearTopupActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.Profile.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    applicationContext = mainActivity.getApplicationContext();
                    mainActivity.prepareNavigation();
                    mainActivity.startSafeActivity(new Intent(applicationContext, ProfileActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.Login.INSTANCE)) {
                    ((MainActivity) this.host).navigateToLogin();
                } else if (Intrinsics.areEqual(actionId, NavDestination.Logout.INSTANCE)) {
                    mainActivity = (MainActivity) this.host;
                    // The dialog text is read from string resources at click time, so it follows
                    // the activity's current resources.
                    String title = mainActivity.getString(R.string.logout);
                    String message = mainActivity.getString(R.string.are_you_sure_logout);
                    String positiveText = mainActivity.getString(R.string.yes);
                    int icon = R.drawable.ic_baseline_logout_24;
                    // These are Kotlin null guards: a missing string throws NullPointerException
                    // here, before any dialog is built.
                    Intrinsics.checkNotNull(title);
                    Intrinsics.checkNotNull(message);
                    Intrinsics.checkNotNull(positiveText);
                    // Yes logs the user out (MainViewModel.logout); the other button only closes.
                    final MainActivity logoutHost = mainActivity;
                    // openDialog receives the params plus two callbacks. Both return Unit.INSTANCE
                    // because they stand in for Kotlin functions that return no value.
                    mainActivity.openDialog(new CustomDialogParams(title, message, icon, 0, positiveText, "", true), () -> {
                        // Logout is deferred into this callback, so opening the dialog alone
                        // changes nothing. The call goes to the view model of the host captured
                        // just above.
                        MainLogoutTaskKt.logout(logoutHost.getViewModel());
                        return Unit.INSTANCE;
                    }, () -> Unit.INSTANCE);
                } else if (Intrinsics.areEqual(actionId, NavDestination.DevTools.INSTANCE)) {
                    // Unlike the screen branches, this one skips prepareNavigation and starts no
                    // activity.
                    FragmentManager fragmentManager = ((MainActivity) this.host).getSupportFragmentManager();
                    // Throws if getSupportFragmentManager returned null. This is the same Kotlin
                    // guard used for the dialog strings.
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    openDeveloperTools(fragmentManager);
                }
                // Without this break, case 0 would fall into default and handle the same action a
                // second time, casting the host to MainOnlyCardActivity.
                break;
            // Mirrors the MainActivity branch action for action, with host cast to
            // MainOnlyCardActivity. A change to one branch needs the same change in the other, or
            // the two hosts' menus drift apart.
            default:
                MainOnlyCardActivity cardActivity;
                if (Intrinsics.areEqual(actionId, NavDestination.AboutUs.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    cardActivity.startSafeActivity(new Intent(applicationContext, AboutActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.CardApplication.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    cardActivity.startSafeActivity(new Intent(applicationContext, CardApplicationActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.ContactFeedback.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    cardActivity.startSafeActivity(new Intent(applicationContext, FeedbackActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.Faq.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    cardActivity.startSafeActivity(new Intent(applicationContext, FAQActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.Favourites.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    cardActivity.startSafeActivity(new Intent(applicationContext, FavouritesActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.LostAndFound.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    cardActivity.startSafeActivity(new Intent(applicationContext, LostAndFoundActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.NearTopUp.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    cardActivity.startSafeActivity(new Intent(applicationContext, NearTopupActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.Profile.INSTANCE)) {
                    cardActivity = (MainOnlyCardActivity) this.host;
                    applicationContext = cardActivity.getApplicationContext();
                    cardActivity.prepareNavigation();
                    cardActivity.startSafeActivity(new Intent(applicationContext, ProfileActivity.class));
                } else if (Intrinsics.areEqual(actionId, NavDestination.Login.INSTANCE)) {
                    ((MainOnlyCardActivity) this.host).navigateToLogin();
                } else if (Intrinsics.areEqual(actionId, NavDestination.Logout.INSTANCE)) {
                    // Same confirmation as in the MainActivity branch. The lambda captures this
                    // cast host, so the logout reaches the MainOnlyCardActivity's view model.
                    cardActivity = (MainOnlyCardActivity) this.host;
                    String title = cardActivity.getString(R.string.logout);
                    String message = cardActivity.getString(R.string.are_you_sure_logout);
                    String positiveText = cardActivity.getString(R.string.yes);
                    int icon = R.drawable.ic_baseline_logout_24;
                    Intrinsics.checkNotNull(title);
                    Intrinsics.checkNotNull(message);
                    Intrinsics.checkNotNull(positiveText);
                    // Yes logs the user out (MainViewModel.logout); the other button only closes.
                    final MainOnlyCardActivity logoutHost = cardActivity;
                    cardActivity.openDialog(new CustomDialogParams(title, message, icon, 0, positiveText, "", true), () -> {
                        MainLogoutTaskKt.logout(logoutHost.getViewModel());
                        return Unit.INSTANCE;
                    }, () -> Unit.INSTANCE);
                } else if (Intrinsics.areEqual(actionId, NavDestination.DevTools.INSTANCE)) {
                    FragmentManager fragmentManager = ((MainOnlyCardActivity) this.host).getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    // The developer tools open over the host's content, on its back stack.
                    openDeveloperTools(fragmentManager);
                }
        }

    }

    /** Developer tools (dev builds) over the whole content; back (its close button) pops them. */
    private static void openDeveloperTools(FragmentManager fragmentManager) {
        // add rather than replace keeps the host's existing views beneath the tools, and
        // addToBackStack(null) gives the entry no name. The transaction runs asynchronously after
        // commit(), and commit() throws IllegalStateException if the host has already saved its
        // instance state.
        fragmentManager.beginTransaction()
                .add(android.R.id.content, new DeveloperToolsFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Set once in the constructor and cast according to kind on each matched action. It is typed
     * as BaseActivity so one handler class serves both hosts.
     */
    public final BaseActivity host;

    // 0 when the host is a MainActivity, otherwise a MainOnlyCardActivity
    public final int kind;
}
