/*
 * Shows the filter in use and lets the user pick another. Call show() first, since it stores the
 * filter to preselect and the holder. onCreateView then builds the binding, and onViewCreated
 * marks the stored filter's tab and radio button and wires the apply button. onDestroyView drops
 * the binding.
 */
package com.evsaro.baseapp.ui.common.transactioncard

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evsaro.coreapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.BottomSheetTransactionFilterBinding
import unnamed.ClickDispatcher
import unnamed.CoroutineHolder

/**
 * The transactions screens' filter sheet: which part (all, loads, deductions) and which dates
 * (all, last week, last month). The apply button hands the choice to [coroutineHolder]
 * (ClickDispatcher 2) and closes the sheet.
 */
class MoreTransactionFilterBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Each constant is written to a parcel by its name, so renaming one changes what gets written.
     */
    enum class DateFilter : Parcelable {
        ALL,
        LAST_WEEK,
        LAST_MONTH;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = DateFilterCreator()
        }
    }

    /**
     * onViewCreated uses the ordinal as the tab index, so this order must match the tabs: ALL is
     * tab 0, LOAD tab 1, DEDUCTION tab 2.
     */
    enum class PartFilter : Parcelable {
        ALL,
        LOAD,
        DEDUCTION;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*> = PartFilterCreator()
        }
    }

    @JvmField
    var binding: BottomSheetTransactionFilterBinding? = null

    @JvmField
    var coroutineHolder: CoroutineHolder? = null

    /**
     * Only show() sets this; when it was never called, onViewCreated preselects nothing.
     */
    private var current: FilterResult? = null

    /** Opens the sheet showing the filter in use; [holder] is told the new one. */
    fun show(manager: FragmentManager, current: FilterResult, holder: CoroutineHolder) {
        this.current = current
        this.coroutineHolder = holder
        show(manager, "MoreTransactionFilterBottomSheet")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = BottomSheetTransactionFilterBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheetBinding = binding ?: return
        current?.let { filter ->
            sheetBinding.partTabs.getTabAt(filter.partFilter.ordinal)?.select()
            sheetBinding.dateRadioGroup.check(
                when (filter.dateFilter) {
                    DateFilter.ALL -> R.id.radio_button_date_all
                    DateFilter.LAST_WEEK -> R.id.radio_button_date_last_week
                    DateFilter.LAST_MONTH -> R.id.radio_button_date_last_month
                }
            )
        }
        sheetBinding.applyButton.setOnClickListener(ClickDispatcher(this, 2))
    }

    /**
     * The fragment can outlive its view, so clearing the binding keeps the destroyed views from
     * being held.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
