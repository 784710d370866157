/*
 * Click handler for the profile screen, where the kind chosen at construction picks one action.
 * Kinds 0, 6 and the default open the past-reports, change-password and stored-payment-cards
 * activities. Kind 1 acts as back, and kinds 2, 3 and 5 swap a fragment into the activity's
 * container with a back-stack entry. Kinds 4 and 7 ask for confirmation before logout or account
 * deletion. Every branch first checks that the captured activity is not null.
 */
package unnamed;

import kotlin.Unit;
import androidx.fragment.app.FragmentTransaction;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.view.View;

import com.evsaro.baseapp.ui.common.password.ChangePasswordActivity;
import com.evsaro.baseapp.ui.common.pastreport.PastReportsActivity;
import com.evsaro.baseapp.ui.common.paymentcards.StoredPaymentCardsActivity;
import com.evsaro.baseapp.ui.common.profile.ProfileActivity;
import com.evsaro.baseapp.ui.dialog.CustomDialog;
import com.evsaro.coreapp.R;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, int i) {
        this.kind = i;
        this.activity = profileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        // Only the number selects the action, so a listener made with 8 or any other unlisted
        // value opens stored payment cards.
        switch (this.kind) {
            case 0:
                int i = ProfileActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.getRouter();
                // The screen class is resolved from its Kotlin class and mapped back to a Java
                // class to build an explicit intent.
                Class pastReportsClass = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(PastReportsActivity.class));
                ActivityNavigator.start(profileActivity, new Intent(profileActivity, pastReportsClass));
                return;
            case 1:
                int i2 = ProfileActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Going through the back-pressed dispatcher runs any registered back callbacks,
                // just as the system back key would.
                profileActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                int i3 = ProfileActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Replaces whatever is in the container view from the binding with a new financial
                // transactions fragment.
                FragmentTransaction transaction = ActivityNavigator.replaceFragment(profileActivity, profileActivity.getBinding().container.getId(), new FinancialTransactionsFragment());
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, giving the standard open
                // animation.
                transaction.setTransition(4097);
                // The back-stack entry lets back return to the previous fragment instead of
                // leaving the activity.
                transaction.addToBackStack("com.evsaro.baseapp.ui.common.financialtransactions.FinancialTransactionsFragment");
                transaction.commit();
                return;
            case 3:
                int i4 = ProfileActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                FragmentTransaction transaction2 = ActivityNavigator.replaceFragment(profileActivity, profileActivity.getBinding().container.getId(), new ProfileFragment());
                // Recorded under the user detail name, the same name the change-phone case uses.
                transaction2.addToBackStack("com.evsaro.baseapp.ui.common.profile.UserDetailFragment");
                transaction2.setTransition(4097);
                transaction2.commit();
                return;
            case 4:
                int i5 = ProfileActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // The logout title, question and confirm label are read from resources.
                String string = profileActivity.getString(R.string.logout);
                String string2 = profileActivity.getString(R.string.are_you_sure_logout);
                String string3 = profileActivity.getString(R.string.yes);
                int i6 = R.drawable.ic_baseline_logout_24;
                // Each string is asserted non-null before being handed to the dialog parameters.
                Intrinsics.checkNotNull(string);
                Intrinsics.checkNotNull(string2);
                Intrinsics.checkNotNull(string3);
                // Confirming goes to a dialog listener made with kind 5, and the third argument
                // does nothing but return Unit.
                profileActivity.showCustomDialog(new CustomDialog.Builder.CustomDialogParams(string, string2, i6, 0, string3, "", true), new ProfileDialogListener(profileActivity, 5), () -> Unit.INSTANCE);
                return;
            case 5:
                int i7 = ProfileActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Same fragment swap as kind 3, but with the change-phone fragment.
                FragmentTransaction transaction3 = ActivityNavigator.replaceFragment(profileActivity, profileActivity.getBinding().container.getId(), new ChangePhoneFragment());
                transaction3.addToBackStack("com.evsaro.baseapp.ui.common.profile.UserDetailFragment");
                transaction3.setTransition(4097);
                transaction3.commit();
                return;
            case 6:
                int i8 = ProfileActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.getRouter();
                Class changePasswordClass = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(ChangePasswordActivity.class));
                Intent intent = new Intent(profileActivity, changePasswordClass);
                // The result launcher must be set before this click, or checkNotNull throws.
                ActivityResultLauncher activityResultLauncher = profileActivity.resultLauncher;
                Intrinsics.checkNotNull(activityResultLauncher);
                // Launching for a result lets the profile screen receive whatever the password
                // screen returns.
                profileActivity.launchForResult(activityResultLauncher, intent);
                return;
            case 7:
                int i9 = ProfileActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                String string4 = profileActivity.getString(R.string.delete_account);
                String string5 = profileActivity.getString(R.string.are_you_sure_delete_account);
                String string6 = profileActivity.getString(R.string.yes);
                int i10 = R.drawable.ic_delete_person;
                Intrinsics.checkNotNull(string4);
                Intrinsics.checkNotNull(string5);
                Intrinsics.checkNotNull(string6);
                // Same dialog layout as logout, but with the delete-person icon and a listener
                // made with kind 4.
                profileActivity.showCustomDialog(new CustomDialog.Builder.CustomDialogParams(string4, string5, i10, 0, string6, "", true), new ProfileDialogListener(profileActivity, 4), () -> Unit.INSTANCE);
                return;
            default:
                int i11 = ProfileActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.getRouter();
                Class paymentCardsClass = JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(StoredPaymentCardsActivity.class));
                // Opens stored payment cards as a plain activity start, with no result expected.
                ActivityNavigator.start(profileActivity, new Intent(profileActivity, paymentCardsClass));
                return;
        }
    }
}
