/*
 * Walks through the card application form under Robolectric. openForm waits for the tagged
 * CardApplicationFragment, page waits for a resumed child page of a given type, and tapRow waits
 * for a list's row count before it clicks a row. The main test goes from the person page to
 * delivery, then approval, then the query tab, reaching each page through page because the form
 * swaps its child fragments as the user continues. The other tests cover an identity typed with
 * spaces, and pages whose views are detached and attached again while the fragment and its view
 * model stay.
 */
package com.evsaro.baseapp.ui.common.cardapplication

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evsaro.coreapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Camera
import start.DeviceWithBackend
import start.awaitDialogText
import start.runUntil
import unnamed.ApplicationQueryFragment
import unnamed.CardApplicationApproveFragment
import unnamed.CardApplicationFragment
import unnamed.CardApplicationPersonInfoFragment
import unnamed.CardCenterDateTimeAdapter
import unnamed.CardDeliveryInfoFragment
import unnamed.DateHeaderAdapter

/** A new card application, booked into a delivery slot, stored and queried back by its number. */
@RunWith(RobolectricTestRunner::class)
class CardApplicationActivityTest {

    @get:Rule
    val device = DeviceWithBackend()

    /**
     * isResumed skips a page of the same type that is not yet, or no longer, in front. The cast to
     * T? gives null until such a page is found, which keeps the wait going.
     */
    private inline fun <reified T : Fragment> CardApplicationFragment.page(): T =
        runUntil { childFragmentManager.fragments.firstOrNull { it is T && it.isResumed } as T? }

    /** Taps row [position] of [list] once it holds [count] rows, where the row takes the tap. */
    private fun tapRow(list: RecyclerView, count: Int, position: Int) {
        // Rows are clicked only once the adapter holds the expected count, so a partly filled list
        // is never tapped.
        runUntil { list.takeIf { it.adapter?.itemCount == count } }
        // This is a depth-first search for the first view with a click listener, starting at the
        // row itself.
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
        clickable(runUntil { list.findViewHolderForAdapterPosition(position) }.itemView)!!.performClick()
    }

    /** The application screen's form, once the screen has put it up. */
    private fun openForm(): CardApplicationFragment {
        val screen = Robolectric.buildActivity(CardApplicationActivity::class.java).setup().get()
        // The form is added under its tag after setup, so the lookup is retried until it is there.
        return runUntil { screen.supportFragmentManager.findFragmentByTag("CardApplicationFragment") as CardApplicationFragment? }
    }

    /** A photo file as the camera leaves it. */
    private fun CardApplicationPersonInfoFragment.photoTaken() {
        // Writes a real 8×8 JPEG into the cache, so photoFile points at an existing image without
        // going through the camera.
        photoFile = File(requireContext().cacheDir, "photo.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }

    /** Fills the person page with [identity] and the same person, who picks the second card type. */
    private fun CardApplicationFragment.fillPerson(identity: String) = page<CardApplicationPersonInfoFragment>().apply {
        with(binding!!) {
            (identityInput as TextInputLayout).editText!!.setText(identity)
            nameInput.editText!!.setText("Deniz")
            surnameInput.editText!!.setText("Acar")
            // As the date picker writes it.
            birthDateInput.editText!!.setText("15/03/1990")
            phoneInput.editText!!.setText("05321112233")
            // Clicking the type field opens its list. Row 1 of the two rows is the second type.
            cardTypeInput.editText!!.performClick()
            tapRow(cardTypeList, 2, 1)
        }
    }

    @Test
    fun applicationIsBookedIntoTheChosenSlotAndQueriedBackByItsNumber() {
        val form = openForm()
        val screen = form.requireActivity()

        val person = form.fillPerson("12345678901")
        assertTrue(person.binding!!.cardTypeInput.editText!!.text.startsWith("Student"))
        // Take photo, with the camera and images granted, opens the camera; its photo is sent.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        person.binding!!.takePhoto.performClick()
        Camera.takePhoto(screen)
        person.binding!!.continueButton.performClick()

        val delivery = form.page<CardDeliveryInfoFragment>()
        with(delivery.binding!!) {
            (deliveryPointInput as TextInputLayout).editText!!.performClick()
            // Row 0 of the two centres is the one that the final query reports, Central Station
            // Card Centre.
            tapRow(cardCentersList, 2, 0)
            // The centre's two days with free slots, then the first day's two times.
            runUntil { centerDateList.takeIf { it.adapter is DateHeaderAdapter } }
            tapRow(centerDateList, 2, 0)
            runUntil { centerDateList.takeIf { it.adapter is CardCenterDateTimeAdapter } }
            tapRow(centerDateList, 2, 1)
            // Day row 0 and time row 1 fill the two fields with 11/03/2030 and 14:30.
            assertEquals("11/03/2030 14:30", "${(deliveryDateInput as TextInputLayout).editText!!.text} ${(deliveryTimeInput as TextInputLayout).editText!!.text}")
            continueButton.performClick()
        }

        val approve = form.page<CardApplicationApproveFragment>()
        // The approval page's result text must carry the new application number 700001. The view
        // is searched by id because the page's binding is not used here.
        runUntil { approve.view?.findViewById<android.widget.TextView>(R.id.result_text)?.text?.toString()?.takeIf { "700001" in it } }

        form.binding!!.tabButtonQuery.performClick()
        val query = form.page<ApplicationQueryFragment>()
        with(query.binding!!) {
            (identityInput as TextInputLayout).editText!!.setText("1234567890")
            queryButton.performClick()
            // An identity of ten digits is refused with an error on the field itself, checked
            // right after the click.
            assertEquals(query.getString(R.string.your_identity_lenght_wrong_error), (identityInput as TextInputLayout).error)

            (identityInput as TextInputLayout).editText!!.setText("12345678901")
            (applicationNumber as TextInputLayout).editText!!.setText("799999")
            queryButton.performClick()
            // An eleven-digit identity with an unknown number is refused in a dialog that names
            // the number.
            awaitDialogText(screen, "No application 799999 for this identity number")

            (applicationNumber as TextInputLayout).editText!!.setText("700001")
            queryButton.performClick()
            val found = runUntil { resultText.text.toString().takeIf { it.isNotEmpty() } }
            // The result joins number, name, surname, centre, date and time. The 11/03/2030 14:30
            // that was picked comes back as 2030-03-11 14:30.
            assertEquals("700001 Deniz Acar Central Station Card Centre 2030-03-11 14:30", found)
        }
    }

    @Test
    fun identityTypedWithSpacesIsStoredWithoutThem() {
        val form = openForm()

        // Spaces split the eleven digits into groups of 3, 4 and 4.
        val person = form.fillPerson("123 4567 8901")
        // Setting the photo directly lets continue move on without the camera.
        person.photoTaken()
        person.binding!!.continueButton.performClick()

        // Waiting for the delivery page means the person page has already passed its data on.
        form.page<CardDeliveryInfoFragment>()
        // The cache holds 12345678901, which is the typed 123 4567 8901 with its spaces removed.
        assertEquals("12345678901", person.viewModel.cardsCache.userIdentity)
    }

    @Test
    fun cardTypeSheetOpensAgainOnAPersonPageWhoseViewWasRebuilt() {
        val form = openForm()
        val person = form.fillPerson("12345678901")
        // The page keeps its state while its view is destroyed and made again.
        form.childFragmentManager.beginTransaction().detach(person).commitNow()
        form.childFragmentManager.beginTransaction().attach(person).commitNow()

        // The click goes through the new binding, so the type field's listener must have been set
        // again on the rebuilt view.
        person.binding!!.cardTypeInput.editText!!.performClick()
        val sheet = BottomSheetBehavior.from(person.binding!!.cardTypeListBottomSheet)
        // The sheet counts as open only once its behaviour reports STATE_EXPANDED, not just after
        // the click.
        runUntil(5_000) { sheet.takeIf { it.state == BottomSheetBehavior.STATE_EXPANDED } }
    }

    @Test
    fun centresDatesThatComeWhileTheDeliveryPagesViewIsAwayShowWhenItIsBack() {
        val form = openForm()
        val person = form.fillPerson("12345678901")
        person.photoTaken()
        person.binding!!.continueButton.performClick()
        val delivery = form.page<CardDeliveryInfoFragment>()
        (delivery.binding!!.deliveryPointInput as TextInputLayout).editText!!.performClick()
        // Picking a centre starts the load of that centre's dates.
        tapRow(delivery.binding!!.cardCentersList, 2, 0)
        // The page's view goes before the centre's dates come, and is made again after.
        form.childFragmentManager.beginTransaction().detach(delivery).commitNow()
        // deliveryDates lives in the view model, which outlives the view, so the wait ends once
        // the value is non-null even with no view present.
        runUntil { delivery.viewModel.deliveryDates.value }
        form.childFragmentManager.beginTransaction().attach(delivery).commitNow()

        // The rebuilt view must show the two dates that were already loaded, without a new pick.
        runUntil { delivery.binding!!.centerDateList.takeIf { it.adapter?.itemCount == 2 } }
    }
}
