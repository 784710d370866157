/*
 * Entry in the user's card list, with every JSON field nullable. It travels as a Parcelable:
 * writeToParcel emits the constructor fields in order and puts a 0/1 presence flag before each
 * nullable number or boolean. Nullable Strings are written directly, without a flag. The shared
 * MultiParcelCreator at index 6 must read them back in that exact sequence.
 */
package com.evsaro.baseapp.data.models.cards.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.MultiParcelCreator

data class UserCardListModel(
    @SerializedName("alias")
    var alias: String?,
    @SerializedName("mifareId")
    val mifareId: String?,
    @SerializedName("cardKind")
    val kindOfCard: Int?,
    @SerializedName("kartTuruAdi")
    val kindOfCardName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("cardType")
    val cardType: String?,
    @SerializedName("currentAmount")
    var currentAmount: Double?,
    @SerializedName("registrationDate")
    val registrationDate: String?,
    @SerializedName("expireDate")
    val expireDate: String?,
    @SerializedName("waitingAmount")
    val waitingAmount: Double?,
    @SerializedName("eligibility")
    val eligibility: Boolean?,
    @SerializedName("waitingAmountDate")
    val waitingAmountDate: String?,

    @SerializedName("cardTypeId")
    val cardTypeId: Int?
) : Parcelable {

    /**
     * Whether this is the user's default card ("isDefault"); the card list puts it first. Gson
     * sets it from the JSON; it is not part of the parcel.
     */
    @SerializedName("isDefault")
    var isDefault: Boolean = false


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alias)
        out.writeString(mifareId)
        // Presence-flag pattern: null writes a single 0, and a value writes 1 and then the number.
        // For example, kindOfCard 3 writes 1, 3.
        if (kindOfCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(kindOfCard)

        }
        out.writeString(kindOfCardName)
        out.writeString(name)
        out.writeString(cardType)
        // currentAmount is a var, so it is read into the parcel with !! after the null check.
        if (currentAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(currentAmount!!)

        }
        out.writeString(registrationDate)
        out.writeString(expireDate)

        if (waitingAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(waitingAmount)
        }
        // A nullable Boolean takes two Ints, a presence flag and then 1 or 0. So false writes 1,
        // 0, true writes 1, 1, and null writes just 0.
        if (eligibility == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (eligibility) 1 else 0)
        }
        out.writeString(waitingAmountDate)
        // cardTypeId is the last field written, so the reader must finish with it.
        if (cardTypeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cardTypeId)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects this model type
        @JvmField
        val CREATOR: Parcelable.Creator<UserCardListModel> = MultiParcelCreator(6)
    }
}
