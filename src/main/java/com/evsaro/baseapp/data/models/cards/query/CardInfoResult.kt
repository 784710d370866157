package com.evsaro.baseapp.data.models.cards.query

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The card query result: card and owner, balances, visa, and subscription boarding counts. */
@Parcelize
data class CardInfoResult(
    @SerializedName("CardTypeId")
    @Expose
    val cardTypeId: Int?,
    @SerializedName("CardNumber")
    @Expose
    val cardNumber: String?,
    @SerializedName("CardType")
    @Expose
    val cardType: String?,
    @SerializedName("CardTypeName")
    @Expose
    val cardTypeName: String?,
    @SerializedName("Balance")
    @Expose
    val balance: Double?,
    @SerializedName("WaitingAmount")
    @Expose
    val waitingAmount: Double?,
    @SerializedName("OwnerName")
    @Expose
    val ownerName: String?,
    @SerializedName("OwnerSurname")
    @Expose
    val ownerSurname: String?,
    @SerializedName("LastTransactionDate")
    @Expose
    val lastTransactionDate: String?,
    @SerializedName("CardStatus")
    @Expose
    val cardStatus: String?,
    @SerializedName("VisaDate")
    @Expose
    val visaDate: String?,
    @SerializedName("CreditLimit")
    @Expose
    val creditLimit: Double?,
    @SerializedName("SubscriptionStartDate")
    @Expose
    val subscriptionStartDate: String?,
    @SerializedName("SubscriptionValidityDate")
    @Expose
    val subscriptionValidityDate: String?,
    @SerializedName("SubscriptionBoardingCount")
    @Expose
    val subscriptionBoardingCount: Int?,
    @SerializedName("SubscriptionBoardingLimit")
    @Expose
    val subscriptionBoardingLimit: Int?,
    @SerializedName("SubscriptionTotalBoarding")
    @Expose
    val subscriptionTotalBoarding: Int?,
    @SerializedName("HasSubscription")
    @Expose
    val hasSubscription: Boolean?
) : Parcelable
