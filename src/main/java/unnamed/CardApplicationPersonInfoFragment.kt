/*
 * Shows the person-info form and shares the activity-scoped CardApplicationViewModel with its
 * host. onCreateView checks that every required child view exists before it stores a binding, and
 * onDestroyView clears that binding. Every member that reads binding with !! must therefore run
 * only while the view exists. onViewCreated starts collectors for the loading and balance states
 * and routes each click to PersonalInfoClickListener by an index. It then asks the view model for
 * card types. A captured photo comes back through the TakePicture launcher to PhotoResultCallback.
 */
package unnamed

import androidx.activity.result.contract.ActivityResultContracts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.baseapp.ui.common.cardapplication.CardApplicationViewModel
import com.evsaro.coreapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import java.io.File

class CardApplicationPersonInfoFragment : BaseFragment2() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    var binding: PersonInfoBinding? = null
    val viewModel by activityViewModels<CardApplicationViewModel>()
    /**
     * Looked up on each access, so it is the bottom sheet of the view present now. It must not be
     * read while there is no view.
     */
    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = BottomSheetBehavior.from(binding!!.cardTypeListBottomSheet)

    /**
     * Registered in a property initializer, that is during construction, which the Activity Result
     * API requires to happen before the fragment reaches CREATED.
     */
    val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), PhotoResultCallback(this))

    var photoUri: Uri? = null
    var photoFile: File? = null

    /**
     * Inflates without attaching to container, because the fragment manager attaches the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_card_application_person_info, container, false)

        // Id of the view looked up last; reported when that view is missing
        var id = R.id.birth_date_input
        // Each lookup sets id first, so a null result leaves run through return@run with id naming
        // the missing view. For example, if continue_button is absent, the throw reports
        // R.id.continue_button. The found views only serve as checks, and the binding is built
        // from the root view.
        run {
            val birthDateInput = view.findViewById<TextInputLayout>(id) ?: return@run
            id = R.id.card_type_input
            val cardTypeInput = view.findViewById<TextInputLayout>(id) ?: return@run
            id = R.id.card_type_list
            val cardTypeList = view.findViewById<RecyclerView>(id) ?: return@run
            id = R.id.card_type_list_bottom_sheet
            val cardTypeListBottomSheet = view.findViewById<FrameLayout>(id) ?: return@run
            id = R.id.continue_button
            val continueButton = view.findViewById<MaterialButton>(id) ?: return@run
            id = R.id.form_container
            val formContainer = view.findViewById<LinearLayoutCompat>(id) ?: return@run
            id = R.id.identity_input
            val identityInput = view.findViewById<TextInputLayout>(id) ?: return@run
            id = R.id.name_input
            val nameInput = view.findViewById<TextInputLayout>(id) ?: return@run
            id = R.id.phone_input
            val phoneInput = view.findViewById<TextInputLayout>(id) ?: return@run
            id = R.id.photo_preview
            val photoPreview = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.surname_input
            val surnameInput = view.findViewById<TextInputLayout>(id) ?: return@run
            id = R.id.take_photo
            val takePhoto = view.findViewById<MaterialButton>(id) ?: return@run
            id = R.id.taken_photo_container
            val takenPhotoContainer = view.findViewById<MaterialCardView>(id) ?: return@run

            binding = PersonInfoBinding.bind(view)

            // A plain return inside the inline run lambda returns from onCreateView itself, and it
            // is reached only after all thirteen lookups succeeded.
            return binding!!.root
        }

        // Reached only through return@run, and it names the missing view by its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment does not keep the old view hierarchy while it lives on without a
        // view, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events and state are collected in separate coroutines, suspended while the view is
        // below STARTED and ended with it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadingState.collect(PersonInfoCollector(this@CardApplicationPersonInfoFragment, 0))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.balanceState.collect(PersonInfoCollector(this@CardApplicationPersonInfoFragment, 1))
        }

        // binding is non-null here because onViewCreated runs only after onCreateView has returned
        // a bound view.
        binding!!.run {
            // editText is null when the TextInputLayout holds no edit text, and then no watcher is
            // added; otherwise the watcher gets that same field.
            phoneInput
                .editText
                ?.let { editText ->
                    editText.addTextChangedListener(
                        PhoneTextWatcher(editText)
                    )
                }

            // One listener class serves every control, and the integer chooses its action, so
            // these numbers must match the branches of PersonalInfoClickListener.
            photoPreview.setOnClickListener(PersonalInfoClickListener(this@CardApplicationPersonInfoFragment, 0))

            continueButton.setOnClickListener(PersonalInfoClickListener(this@CardApplicationPersonInfoFragment, 1))

            cardTypeInput
                .editText
                ?.setOnClickListener(PersonalInfoClickListener(this@CardApplicationPersonInfoFragment, 2))

            // Take photo
            takePhoto.setOnClickListener(PersonalInfoClickListener(this@CardApplicationPersonInfoFragment, 3))

            birthDateInput
                .editText
                ?.setOnClickListener(PersonalInfoClickListener(this@CardApplicationPersonInfoFragment, 4))
        }

        // This runs on every view creation, so a view restored from the back stack fetches card
        // types again.
        viewModel.fetchCardTypes()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
