/*
 * Names which screen the filterable list was opened for, as a Parcelable sealed type with exactly
 * two singleton objects. Each object writes one int to the parcel, and its own CREATOR reads that
 * int back and returns the same singleton. As a result, a type passed through an Intent arrives as
 * the identical object and compares equal with ==.
 */
package com.evsaro.baseapp.ui.common.filterablelist

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
sealed class FilterableListType : Parcelable {

    object ToDeparture : FilterableListType() {
        override fun describeContents() = 0
        /**
         * Both objects write the same value, 1. On reading, Android picks the concrete class's
         * CREATOR from the class name stored in the parcel, not from this int.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ToDeparture> = object : Parcelable.Creator<ToDeparture> {
            override fun createFromParcel(parcel: Parcel): ToDeparture {
                parcel.readInt()
                return ToDeparture
            }

            override fun newArray(size: Int): Array<ToDeparture?> = arrayOfNulls(size)
        }
    }


    object ToWhereIsMyBus : FilterableListType() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ToWhereIsMyBus> = object : Parcelable.Creator<ToWhereIsMyBus> {
            override fun createFromParcel(parcel: Parcel): ToWhereIsMyBus {
                parcel.readInt()
                return ToWhereIsMyBus
            }

            override fun newArray(size: Int): Array<ToWhereIsMyBus?> = arrayOfNulls(size)
        }
    }
}
