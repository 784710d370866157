/*
 * Reacts to a change in the language dialog's radio group. It compares the checked button id with
 * the Turkish, English and French options in the dialog's binding, in that order, and passes the
 * first match to setSelectedLanguage.
 */
package unnamed;

import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class LanguageRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageSelectDialog owner;

    public LanguageRadioListener(LanguageSelectDialog languageSelectDialog) {
        this.owner = languageSelectDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int initialIndex = LanguageSelectDialog.INITIAL_INDEX;
        LanguageSelectDialog dialog = this.owner;
        Intrinsics.e0(dialog, "");
        FragmentDealerCenterListBinding fragmentDealerCenterListBinding = dialog.binding;
        Intrinsics.b0(fragmentDealerCenterListBinding);
        // The binding is read again before each comparison rather than once.
        if (i == ((MaterialRadioButton)fragmentDealerCenterListBinding.turkishOption).getId()) {
            dialog.setSelectedLanguage(LanguageOption.TURKISH);
            return;
        }
        FragmentDealerCenterListBinding fragmentDealerCenterListBinding2 = dialog.binding;
        Intrinsics.b0(fragmentDealerCenterListBinding2);
        if (i == ((MaterialRadioButton)fragmentDealerCenterListBinding2.englishOption).getId()) {
            dialog.setSelectedLanguage(LanguageOption.ENGLISH);
            return;
        }
        FragmentDealerCenterListBinding fragmentDealerCenterListBinding3 = dialog.binding;
        Intrinsics.b0(fragmentDealerCenterListBinding3);
        // An id matching none of the three, such as -1 when the check is cleared, leaves the
        // selected language unchanged.
        if (i == ((MaterialRadioButton)fragmentDealerCenterListBinding3.frenchOption).getId()) {
            dialog.setSelectedLanguage(LanguageOption.FRENCH);
        }
    }
}
