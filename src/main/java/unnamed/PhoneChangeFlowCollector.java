/*
 * Collects values from two flows for ChangePhoneFragment, with the kind given at construction
 * choosing the branch in emit. Kind 0 reacts to OtpChannel values by animating the
 * password-confirmed state, opening the OTP bottom sheet or showing a success dialog. Every other
 * kind renders ViewState values, toggling the continue button's loading state or showing errors.
 * Each emit works on the fragment's current binding and returns Unit without suspending.
 * checkNotNull throws on a null binding and requireContext throws when the fragment is detached,
 * so values must arrive only while the fragment's view exists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.evsaro.baseapp.ui.asiscomponents.AsisLoadingButton;
import com.evsaro.coreapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import kotlin.coroutines.Continuation;

public final class PhoneChangeFlowCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * Selects the branch in emit: 0 handles OtpChannel values and every other value handles
     * ViewState values.
     */
    public final int kind;
    public final ChangePhoneFragment fragment;

    public PhoneChangeFlowCollector(ChangePhoneFragment changePhoneFragment, int i) {
        this.kind = i;
        this.fragment = changePhoneFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ChangePhoneFragment changePhoneFragment = this.fragment;
        switch (i) {
            case 0:
                OtpChannel otpChannel = (OtpChannel) obj;
                int flag = ChangePhoneFragment.DEFAULT_FLAG;
                changePhoneFragment.getClass();
                // The branch depends on ordinal position, not on constant names. Ordinal 1 plays
                // the password-confirmed transition, 2 opens the OTP sheet and 3 shows the success
                // dialog. Ordinal 0 and any later constant do nothing.
                int ordinal = otpChannel.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            // The success dialog is shown only when a BaseActivity is found;
                            // otherwise this value has no visible effect.
                            BaseActivity activity = BaseActivityKt.getBaseActivity(changePhoneFragment);
                            if (activity != null) {
                                String string = changePhoneFragment.getString(R.string.success);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                String string2 = changePhoneFragment.getString(R.string.change_phone_done_info);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                activity.showSuccessDialogWithCallback(string, string2, false, new DispatchLambda(changePhoneFragment, 13));
                            }
                        }
                    } else {
                        // The OTP reference comes from the view model and the phone number from
                        // the input field.
                        String str = changePhoneFragment.getViewModel().getOtpReference();
                        FragmentChangePhoneBinding cardCenterBinding = changePhoneFragment.getBinding();
                        Intrinsics.checkNotNull(cardCenterBinding);
                        // String.valueOf turns a null Editable into the text "null" before
                        // normalization.
                        String normalizePhone = CommonUtils3.normalizePhone(String.valueOf(((TextInputEditText) cardCenterBinding.phoneInputEditText).getText()));
                        // A null normalization result becomes an empty string, so the sheet never
                        // receives a null phone number.
                        String str2 = normalizePhone == null ? "" : normalizePhone;
                        OtpValidationBottomSheet otpValidationBottomSheet = new OtpValidationBottomSheet();
                        // The child fragment manager ties the sheet to this fragment rather than
                        // to the activity.
                        FragmentManager childFragmentManager = changePhoneFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                        otpValidationBottomSheet.showOtpSheet(childFragmentManager, str, str2, new CallbackAdapter2(changePhoneFragment, 10));
                    }
                } else {
                    FragmentChangePhoneBinding cardCenterBinding2 = changePhoneFragment.getBinding();
                    Intrinsics.checkNotNull(cardCenterBinding2);
                    // The info text fades out first. Only when that animation ends is the new text
                    // set and a fade-in started, so the text changes while it is invisible.
                    Animation loadAnimation = AnimationUtils.loadAnimation(changePhoneFragment.requireContext(), android.R.anim.fade_out);
                    MaterialTextView materialTextView = cardCenterBinding2.infoText;
                    String infoString = changePhoneFragment.getString(R.string.change_phone_info_password_correct);
                    loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Captured view and string come from the enclosing emit call, so the
                            // listener uses the binding as it was when the animation started.
                            materialTextView.setText(infoString);
                            materialTextView.setAnimation(AnimationUtils.loadAnimation(materialTextView.getContext(), android.R.anim.fade_in));
                            materialTextView.getAnimation().start();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    materialTextView.startAnimation(loadAnimation);
                    // The status icon repeats the same pattern: fade out, then change image and
                    // tint, then fade in.
                    AppCompatImageView appCompatImageView = (AppCompatImageView) cardCenterBinding2.statusIcon;
                    Context requireContext = changePhoneFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // The success tint is resolved before the animation starts, so the end
                    // listener only applies prepared values.
                    ColorStateList successTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext, R.color.nt_success_color));
                    Animation iconFadeOut = AnimationUtils.loadAnimation(requireContext, android.R.anim.fade_out);
                    iconFadeOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            appCompatImageView.setImageResource(R.drawable.ic_phone_change);
                            appCompatImageView.setImageTintList(successTint);
                            // setAnimation followed by start plays the fade-in on the icon after
                            // the image has already changed.
                            appCompatImageView.setAnimation(AnimationUtils.loadAnimation(appCompatImageView.getContext(), android.R.anim.fade_in));
                            appCompatImageView.getAnimation().start();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    appCompatImageView.startAnimation(iconFadeOut);
                    // The password layout is taken from the binding and null-checked because
                    // fadeOut needs a view.
                    TextInputLayout textInputLayout = (TextInputLayout) cardCenterBinding2.passwordInput;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout, "passwordInput");
                    // The password field action starts once the text and icon transitions have
                    // been started.
                    FadeAnimationsKt.fadeOut(textInputLayout, new DispatchLambda(cardCenterBinding2, 14));
                }
                // Every OtpChannel value ends here with Unit, including those that matched no
                // branch.
                return unit;
            default:
                // A value that is not a ViewState fails this cast with ClassCastException.
                ViewState viewState = (ViewState) obj;
                int stateFlag = ChangePhoneFragment.DEFAULT_FLAG;
                changePhoneFragment.getClass();
                // LoadingState only drives the continue button spinner, and DataState carries a
                // ChangePhoneEvent. Other ViewState subtypes are ignored.
                if (viewState instanceof LoadingState) {
                    FragmentChangePhoneBinding cardCenterBinding3 = changePhoneFragment.getBinding();
                    Intrinsics.checkNotNull(cardCenterBinding3);
                    ((AsisLoadingButton) cardCenterBinding3.btnContinue).setLoading(((LoadingState) viewState).loading);
                } else if (viewState instanceof DataState) {
                    ChangePhoneEvent event = (ChangePhoneEvent) ((DataState) viewState).data;
                    // A message event shows an error dialog titled with the error string, but only
                    // when a BaseActivity is found.
                    if (event instanceof ChangePhoneEvent.ChangePhoneMessage) {
                        BaseActivity activity2 = BaseActivityKt.getBaseActivity(changePhoneFragment);
                        if (activity2 != null) {
                            String string3 = changePhoneFragment.getString(R.string.error);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            activity2.showErrorMessage(string3, ((ChangePhoneEvent.ChangePhoneMessage) event).getMessage());
                        }
                    } else if (Intrinsics.areEqual(event, ChangePhoneEvent.PhoneChangeUnverified.INSTANCE)) {
                        // An unverified phone change marks the password field with the
                        // wrong-password error. Error display is enabled before the text is set.
                        // Other events are ignored.
                        FragmentChangePhoneBinding cardCenterBinding4 = changePhoneFragment.getBinding();
                        Intrinsics.checkNotNull(cardCenterBinding4);
                        ((TextInputLayout) cardCenterBinding4.passwordInput).setErrorEnabled(true);
                        FragmentChangePhoneBinding cardCenterBinding5 = changePhoneFragment.getBinding();
                        Intrinsics.checkNotNull(cardCenterBinding5);
                        ((TextInputLayout) cardCenterBinding5.passwordInput).setError(changePhoneFragment.getString(R.string.wrong_pass));
                    }
                }
                return unit;
        }
    }
}
