/*
 * Rebuilds objects from an Android Parcel for a fixed set of model and library types, with one
 * creator instance per type, chosen by the integer code given at construction. createFromParcel
 * reads fields in the exact sequence they sit in the parcel and passes them to the matching
 * constructor, because a Parcel is a sequential stream with no field names. Nested objects are
 * read by the nested type's own CREATOR from the same parcel position. newArray allocates an array
 * of the concrete class named in the matching branch. Codes outside 0 to 28 take the default
 * branch in both switches.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.evsaro.baseapp.data.models.activestations.ActiveStationModel;
import com.evsaro.baseapp.data.models.cards.UserCardModel;
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel;
import com.evsaro.baseapp.data.models.cards.query.CardInfoResult;
import com.evsaro.baseapp.data.models.dealers.DealerCenterModel;
import com.evsaro.baseapp.data.models.greenpay.GreenPayPopUpMessage;
import com.evsaro.baseapp.data.models.greenpay.OperatorsResult;
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes;
import com.evsaro.baseapp.data.models.payment.codedefinition.CodeDefinitionRequestModel;
import com.evsaro.baseapp.data.models.payment.createtransaction.CreateTransactionResponse;
import com.evsaro.baseapp.data.models.payment.createtransaction.CreateTransactionResult;
import com.evsaro.baseapp.data.models.report.get.GetScreenIssueByUserIdResult;
import com.evsaro.baseapp.data.models.report.get.ScreenDetailKeyValue;
import com.evsaro.baseapp.data.models.routes.RouteCodeResult;
import com.evsaro.baseapp.data.models.routestation.RouteStation;
import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult;
import com.evsaro.baseapp.data.models.subscription.SubscribeDetail;
import com.evsaro.baseapp.data.models.visa.VisaDetails;
import com.evsaro.baseapp.ui.common.payment.PaymentInfoModel;
import com.evsaro.baseapp.ui.common.payment.gateway.endless.EndlessCardPaymentInfoModel;
import com.evsaro.baseapp.ui.common.routemap.bus.RouteBusUiModel;
import com.evsaro.baseapp.ui.common.routestations.list.RouteStationUiModel;
import com.evsaro.baseapp.ui.dialog.CustomDialog.Builder.CustomDialogParams;
import com.evsaro.virtualcard.models.VirtualCard;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashSet;

/**
 * One generic class serves every supported type, so T is never checked against type; the caller
 * must pair each code with the matching T, or the unchecked casts below show up as
 * ClassCastException wherever the result is used.
 */
public final class MultiParcelCreator<T> implements Parcelable.Creator<T> {
    // Selects which Parcelable type this creator reads and allocates.
    public final int type;

    /**
     * The code is stored unchanged and never validated: any int is accepted, and unknown values
     * select the default branch of both switches.
     */
    public MultiParcelCreator(final int type) {
        this.type = type;
    }

    /**
     * Delegates to create and casts the Object result to T; because of erasure the cast does
     * nothing at runtime here.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(final Parcel inParcel) {
        return (T) create(inParcel);
    }

    /**
     * Dispatches on type and consumes the bytes of one object from the parcel's current position,
     * leaving the position just after it so a caller reading a list can continue with the next
     * element. Most branches first reject a null parcel through checkNotNullParameter; the
     * delegating branches leave null handling to the delegate.
     */
    private Object create(final Parcel inParcel) {
        switch (this.type) {
            // Cases 0, 1 and 3 hand the whole parcel to the library type's own CREATOR, which
            // defines that layout.
            case 0: {

                return ResultReceiver.CREATOR.createFromParcel(inParcel);
            }
            case 1: {

                return ActivityResult.CREATOR.createFromParcel(inParcel);
            }
            case 2: {
                // Rejects a null parcel with an exception that names the parameter, before
                // anything is read.
                Intrinsics.checkNotNullParameter(inParcel, "inParcel");
                // The IntentSender comes first and is required: checkNotNull throws if the parcel
                // held null there, so no request is built without one.
                IntentSender intentSender = (IntentSender)inParcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(intentSender);
                // The Intent may be null. The two ints are read after it, and Java evaluates
                // constructor arguments left to right, so inline reads like these still follow
                // parcel order.
                return new IntentSenderRequest(intentSender, (Intent)inParcel.readParcelable(Intent.class.getClassLoader()), inParcel.readInt(), inParcel.readInt());
            }
            case 3: {

                return ParcelImpl.CREATOR.createFromParcel(inParcel);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // Fields are read in the exact order they sit in the parcel; reading one out of
                // turn shifts every later value, since a Parcel carries no field names.
                int id = inParcel.readInt();
                int stationId = inParcel.readInt();
                String stationName = inParcel.readString();
                Integer latitude;
                // Nullable numbers use a leading int flag: 0 means null with no payload, and any
                // other value means the payload follows. For example, ints 1, 17 give 17, while a
                // lone 0 gives null and consumes only the flag.
                if (inParcel.readInt() == 0) {
                    latitude = null;
                }
                else {
                    latitude = inParcel.readInt();
                }
                String direction = inParcel.readString();
                Integer routeId;
                if (inParcel.readInt() == 0) {
                    routeId = null;
                }
                else {
                    routeId = inParcel.readInt();
                }
                String typeName = inParcel.readString();
                String requestDirection = inParcel.readString();
                Float longitude;
                // Same flag layout, but the payload here is read as a float, not an int.
                if (inParcel.readInt() == 0) {
                    longitude = null;
                }
                else {
                    longitude = inParcel.readFloat();
                }
                // Booleans are stored as ints; any nonzero value reads as true.
                final boolean b = inParcel.readInt() != 0;
                final int allDirections = inParcel.readInt();
                RouteAndStationTypes currentRouteType;
                // The nested RouteAndStationTypes is also flagged; when present, its CREATOR
                // continues reading from the same position, so its bytes sit inline as the last
                // part of this record.
                if (inParcel.readInt() == 0) {
                    currentRouteType = null;
                }
                else {
                    currentRouteType = com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes.CREATOR.createFromParcel(inParcel);
                }
                return new ActiveStationModel(id, stationId, stationName, latitude, direction, routeId, typeName, requestDirection, longitude, b, allDirections, currentRouteType);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // Read inline in argument order: three strings, a double, two strings, a double, a
                // string, then two ints turned into booleans. None of these carries a null flag.
                return new UserCardModel(inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readDouble(), inParcel.readString(), inParcel.readString(), inParcel.readDouble(), inParcel.readString(), inParcel.readInt() != 0, inParcel.readInt() != 0);
            }
            case 6: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // The layout is two strings, a flagged Integer, three strings, a flagged Double,
                // two strings, a flagged Double, a flagged Boolean, then the two trailing values
                // read in the call.
                String readString = inParcel.readString();
                final String readString2 = inParcel.readString();
                Integer n2;
                if (inParcel.readInt() == 0) {
                    n2 = null;
                }
                else {
                    n2 = inParcel.readInt();
                }
                final String readString3 = inParcel.readString();
                final String readString4 = inParcel.readString();
                final String readString5 = inParcel.readString();
                Double n3;
                if (inParcel.readInt() == 0) {
                    n3 = null;
                }
                else {
                    n3 = inParcel.readDouble();
                }
                final String readString6 = inParcel.readString();
                final String readString7 = inParcel.readString();
                Double n4;
                if (inParcel.readInt() == 0) {
                    n4 = null;
                }
                else {
                    n4 = inParcel.readDouble();
                }
                Boolean b2;
                // A nullable Boolean takes two ints, the presence flag and then the value. For
                // example, 1, 0 gives false, 1, 5 gives true, and a lone 0 gives null.
                if (inParcel.readInt() == 0) {
                    b2 = null;
                }
                else {
                    b2 = (inParcel.readInt() != 0);
                }
                // The final string and flagged Integer are read inside the call, after b2, which
                // keeps them last in the parcel.
                return new UserCardListModel(readString, readString2, n2, readString3, readString4, readString5, n3, readString6, readString7, n4, b2, inParcel.readString(), (inParcel.readInt() == 0) ? null : Integer.valueOf(inParcel.readInt()));
            }
            case 7: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // This record has eighteen fields: seven flagged nullable numbers and a flagged
                // Boolean among strings. Each flag is consumed even when the value is null, which
                // keeps the next string aligned.
                Integer value;
                if (inParcel.readInt() == 0) {
                    value = null;
                }
                else {
                    value = inParcel.readInt();
                }
                final String readString8 = inParcel.readString();
                final String readString9 = inParcel.readString();
                final String readString10 = inParcel.readString();
                Double value2;
                if (inParcel.readInt() == 0) {
                    value2 = null;
                }
                else {
                    value2 = inParcel.readDouble();
                }
                Double value3;
                if (inParcel.readInt() == 0) {
                    value3 = null;
                }
                else {
                    value3 = inParcel.readDouble();
                }
                String readString11 = inParcel.readString();
                final String readString12 = inParcel.readString();
                final String readString13 = inParcel.readString();
                final String readString14 = inParcel.readString();
                final String readString15 = inParcel.readString();
                Double value4;
                if (inParcel.readInt() == 0) {
                    value4 = null;
                }
                else {
                    value4 = inParcel.readDouble();
                }
                final String readString16 = inParcel.readString();
                final String readString17 = inParcel.readString();
                Integer value5;
                if (inParcel.readInt() == 0) {
                    value5 = null;
                }
                else {
                    value5 = inParcel.readInt();
                }
                Integer value6;
                if (inParcel.readInt() == 0) {
                    value6 = null;
                }
                else {
                    value6 = inParcel.readInt();
                }
                Integer value7;
                if (inParcel.readInt() == 0) {
                    value7 = null;
                }
                else {
                    value7 = inParcel.readInt();
                }
                Boolean b3;
                if (inParcel.readInt() == 0) {
                    b3 = null;
                }
                else {
                    b3 = (inParcel.readInt() != 0);
                }
                return new CardInfoResult(value, readString8, readString9, readString10, value2, value3, readString11, readString12, readString13, readString14, readString15, value4, readString16, readString17, value5, value6, value7, b3);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // Seven strings, a float and an int-coded boolean, in that order.
                return new DealerCenterModel(inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readFloat(), inParcel.readInt() != 0);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                return new GreenPayPopUpMessage(inParcel.readString(), inParcel.readString());
            }
            case 10: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                return new OperatorsResult(inParcel.readString());
            }
            case 11: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // The value is rebuilt from a single unflagged string passed to valueOf, not read
                // through a CREATOR as in cases 4 and 17.
                return RouteAndStationTypes.valueOf(inParcel.readString());
            }
            case 12: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                return new CodeDefinitionRequestModel(inParcel.readString(), inParcel.readString(), inParcel.readString());
            }
            case 13: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // Two strings and two plain ints come before the optional nested result.
                final String readString18 = inParcel.readString();
                final String readString19 = inParcel.readString();
                final int int1 = inParcel.readInt();
                final int int2 = inParcel.readInt();
                final com.evsaro.baseapp.data.models.payment.createtransaction.CreateTransactionResult createResult = null;
                CreateTransactionResult transactionResult;
                // The embedded transaction result sits behind a presence flag; when the flag is
                // nonzero, CreateTransactionResult.CREATOR reads it from the same parcel position.
                if (inParcel.readInt() == 0) {
                    transactionResult = createResult;
                }
                else {
                    transactionResult = CreateTransactionResult.CREATOR.createFromParcel(inParcel);
                }
                return new CreateTransactionResponse(readString18, readString19, int1, int2, transactionResult);
            }
            case 14: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // The boolean sits fifth, after four strings; five more strings follow it.
                return new CreateTransactionResult(inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readInt() != 0, inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString());
            }
            case 15: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // The record opens with three strings and a flagged Integer, then four strings,
                // another flagged Integer, and a string before the list.
                final String readString20 = inParcel.readString();
                final String readString21 = inParcel.readString();
                final String readString22 = inParcel.readString();
                Integer n5;
                if (inParcel.readInt() == 0) {
                    n5 = null;
                }
                else {
                    n5 = inParcel.readInt();
                }
                final String readString23 = inParcel.readString();
                final String readString24 = inParcel.readString();
                final String readString25 = inParcel.readString();
                final String readString26 = inParcel.readString();
                Integer n6;
                if (inParcel.readInt() == 0) {
                    n6 = null;
                }
                else {
                    n6 = inParcel.readInt();
                }
                final String readString27 = inParcel.readString();
                ArrayList<ScreenDetailKeyValue> list;
                // A nullable list is a flag, a count, then that many elements, each read by
                // ScreenDetailKeyValue.CREATOR. For example, 1, 2 followed by two entries gives a
                // two-element list, 1, 0 gives an empty list, and a lone 0 gives null.
                if (inParcel.readInt() == 0) {
                    list = null;
                }
                else {
                    final int int3 = inParcel.readInt();
                    // A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException before any element is read.
                    final ArrayList<ScreenDetailKeyValue> list2 = new ArrayList<>(int3);
                    int n7 = 0;
                    while (true) {
                        // list is assigned before the exit test so it holds the built list even
                        // when the count is 0 and the loop ends at once.
                        list = list2;
                        if (n7 == int3) {
                            break;
                        }
                        list2.add(ScreenDetailKeyValue.CREATOR.createFromParcel(inParcel));
                        ++n7;
                    }
                }
                Integer n8;
                // Two more flagged Integers follow the list.
                if (inParcel.readInt() == 0) {
                    n8 = null;
                }
                else {
                    n8 = inParcel.readInt();
                }
                Integer n9;
                if (inParcel.readInt() == 0) {
                    n9 = null;
                }
                else {
                    n9 = inParcel.readInt();
                }
                // After the two flagged ints come eight strings, one flagged Integer and a string,
                // then the report's code, count (flagged), screen and note date, all in argument order.
                return new GetScreenIssueByUserIdResult(readString20, readString21, readString22, n5, readString23, readString24, readString25, readString26, n6, readString27, list, n8, n9, inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readString(), (inParcel.readInt() == 0) ? null : Integer.valueOf(inParcel.readInt()), inParcel.readString(),
                        inParcel.readString(), (inParcel.readInt() == 0) ? null : Integer.valueOf(inParcel.readInt()), inParcel.readString(), inParcel.readString());
            }
            case 16: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                final String readString28 = inParcel.readString();
                // The first string is read into a local and the second inline, so the key precedes
                // the value in the parcel.
                return new ScreenDetailKeyValue(readString28, inParcel.readString());
            }
            case 17: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // The record starts with a plain int, not a flagged one, so this position can't
                // carry a null.
                final int int4 = inParcel.readInt();
                final String readString29 = inParcel.readString();
                final String readString30 = inParcel.readString();
                Integer n10;
                if (inParcel.readInt() == 0) {
                    n10 = null;
                }
                else {
                    n10 = inParcel.readInt();
                }
                final String readString31 = inParcel.readString();
                final String readString32 = inParcel.readString();
                final String readString33 = inParcel.readString();
                RouteKind value8;
                // The RouteKind is stored as its name string behind a flag; when the flag is
                // nonzero, the name is handed to RouteKind.valueOf.
                if (inParcel.readInt() == 0) {
                    value8 = null;
                }
                else {
                    value8 = RouteKind.valueOf(inParcel.readString());
                }
                final String readString34 = inParcel.readString();
                final String readString35 = inParcel.readString();
                // int5 is a plain int read before the flagged RouteAndStationTypes, which comes
                // last and, when present, is parsed by that type's CREATOR.
                final int int5 = inParcel.readInt();
                final com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes routeAndStationTypes = null;
                RouteAndStationTypes routeAndStationTypes2;
                if (inParcel.readInt() == 0) {
                    routeAndStationTypes2 = routeAndStationTypes;
                }
                else {
                    routeAndStationTypes2 = RouteAndStationTypes.CREATOR.createFromParcel(inParcel);
                }
                return new RouteCodeResult(int4, readString29, readString30, n10, readString31, readString32, readString33, value8, readString34, readString35, int5, routeAndStationTypes2);
            }
            case 18: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // Two plain ints bracket the first string; then come two strings and a flagged
                // Direction name.
                final int int6 = inParcel.readInt();
                final String readString36 = inParcel.readString();
                final int int7 = inParcel.readInt();
                final String readString37 = inParcel.readString();
                final String readString38 = inParcel.readString();
                Direction value9;
                if (inParcel.readInt() == 0) {
                    value9 = null;
                }
                else {
                    value9 = Direction.valueOf(inParcel.readString());
                }
                // After the optional Direction come an int, an int-coded boolean, a float and two
                // more int-coded booleans, read inline in that order.
                return new RouteStation(int6, readString36, int7, readString37, readString38, value9, inParcel.readInt(), inParcel.readInt() != 0, inParcel.readFloat(), inParcel.readInt() != 0, inParcel.readInt() != 0);
            }
            case 19: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // A string, a flagged Double, a string, a flagged Boolean and two strings come
                // before the subscription list.
                final String readString39 = inParcel.readString();
                Double n11;
                if (inParcel.readInt() == 0) {
                    n11 = null;
                }
                else {
                    n11 = inParcel.readDouble();
                }
                final String readString40 = inParcel.readString();
                Boolean b4;
                if (inParcel.readInt() == 0) {
                    b4 = null;
                }
                else {
                    b4 = (inParcel.readInt() != 0);
                }
                final String readString41 = inParcel.readString();
                final String readString42 = inParcel.readString();
                ArrayList<SubscribeDetail> list3;
                // The SubscribeDetail list uses the same flag, count and elements layout as case
                // 15, with each element parsed by SubscribeDetail.CREATOR; a count of 0 gives an
                // empty list.
                if (inParcel.readInt() == 0) {
                    list3 = null;
                }
                else {
                    final int int8 = inParcel.readInt();
                    final ArrayList<SubscribeDetail> list4 = new ArrayList<>(int8);
                    // The loop reads exactly int8 elements; a negative count has already thrown in
                    // the ArrayList constructor.
                    for (int n12 = 0; n12 != int8; ++n12) {
                        list4.add(SubscribeDetail.CREATOR.createFromParcel(inParcel));
                    }
                    list3 = list4;
                }
                return new CheckCardSubsResult(readString39, n11, readString40, b4, readString41, readString42, list3);
            }
            case 20: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // Two strings, then two flagged Integers, two flagged Doubles and a flagged
                // Boolean, each consuming its flag even when the value is null.
                final String readString43 = inParcel.readString();
                final String readString44 = inParcel.readString();
                Integer value10;
                if (inParcel.readInt() == 0) {
                    value10 = null;
                }
                else {
                    value10 = inParcel.readInt();
                }
                Integer value11;
                if (inParcel.readInt() == 0) {
                    value11 = null;
                }
                else {
                    value11 = inParcel.readInt();
                }
                Double n13;
                if (inParcel.readInt() == 0) {
                    n13 = null;
                }
                else {
                    n13 = inParcel.readDouble();
                }
                Double n14;
                if (inParcel.readInt() == 0) {
                    n14 = null;
                }
                else {
                    n14 = inParcel.readDouble();
                }
                Boolean b5;
                if (inParcel.readInt() == 0) {
                    b5 = null;
                }
                else {
                    b5 = (inParcel.readInt() != 0);
                }
                // The last value is a plain int-coded boolean rather than a flagged one, so it
                // can't be null even though b5 can.
                return new SubscribeDetail(readString43, readString44, value10, value11, n13, n14, b5, inParcel.readInt() != 0);
            }
            case 21: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // Three strings, three doubles, then a string.
                return new VisaDetails(inParcel.readString(), inParcel.readString(), inParcel.readString(), inParcel.readDouble(), inParcel.readDouble(), inParcel.readDouble(), inParcel.readString());
            }
            case 22: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // PaymentMethod is stored as Java serialized data rather than as parcel fields. A
                // stored null stays null, and an object of another class fails the cast with
                // ClassCastException.
                return new PaymentInfoModel(inParcel.readInt(), inParcel.readInt(), inParcel.readInt(), inParcel.readString(), (PaymentMethod)inParcel.readSerializable(), inParcel.readString());
            }
            case 23: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                return new EndlessCardPaymentInfoModel(inParcel.readInt(), inParcel.readInt(), inParcel.readInt(), inParcel.readInt(), inParcel.readString(), inParcel.readString());
            }
            case 24: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // The Direction name here is not flagged, so the string read goes straight to
                // Direction.valueOf, unlike case 18.
                return new RouteBusUiModel(inParcel.readString(), inParcel.readDouble(), inParcel.readDouble(), inParcel.readInt(), inParcel.readInt(), inParcel.readString(), inParcel.readInt(), inParcel.readInt(), inParcel.readString(), Direction.valueOf(inParcel.readString()), inParcel.readInt());
            }
            case 25: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // As in case 24, the Direction is unflagged, and two int-coded booleans close the
                // record.
                return new RouteStationUiModel(inParcel.readInt(), inParcel.readString(), inParcel.readInt(), inParcel.readDouble(), inParcel.readDouble(), inParcel.readInt(), Direction.valueOf(inParcel.readString()), inParcel.readInt() != 0, inParcel.readInt() != 0);
            }
            case 26: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // Two strings, two ints, two strings and an int-coded boolean.
                return new CustomDialogParams(inParcel.readString(), inParcel.readString(), inParcel.readInt(), inParcel.readInt(), inParcel.readString(), inParcel.readString(), inParcel.readInt() != 0);
            }
            case 27: {
                Intrinsics.checkNotNullParameter(inParcel, "parcel");
                // A string, an int, a double, seven ints and two longs, in that order.
                return new VirtualCard(inParcel.readString(), inParcel.readInt(), inParcel.readDouble(), inParcel.readInt(), inParcel.readInt(), inParcel.readInt(), inParcel.readInt(), inParcel.readInt(), inParcel.readInt(), inParcel.readInt(), inParcel.readLong(), inParcel.readLong());
            }
            case 28: {
                // Delegates to zzo.CREATOR with no null check, like cases 0, 1 and 3.
                return zzo.CREATOR.createFromParcel(inParcel);
            }
            default: {
                // Every code other than 0 through 28, negative ones included, lands here and is
                // parsed by zzs.CREATOR.
                return zzs.CREATOR.createFromParcel(inParcel);
            }
        }
    }

    /**
     * Used to allocate a typed array. The unchecked cast is erased, and the array's runtime class
     * comes from array(n).
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(final int n) {
        return (T[]) array(n);
    }

    /**
     * Mirrors create case for case, so each code allocates the class named in its create branch; a
     * negative n throws NegativeArraySizeException.
     */
    private Object[] array(final int n) {
        switch (this.type) {
            // The default is listed first, but switch order does not matter: it runs only when no
            // case matches, which pairs with create's fallback to zzs.
            default: {
                return new zzs[n];
            }
            case 28: {
                return new zzo[n];
            }
            case 27: {
                return new VirtualCard[n];
            }
            case 26: {
                return new CustomDialogParams[n];
            }
            case 25: {
                return new RouteStationUiModel[n];
            }
            case 24: {
                return new RouteBusUiModel[n];
            }
            case 23: {
                return new EndlessCardPaymentInfoModel[n];
            }
            case 22: {
                return new PaymentInfoModel[n];
            }
            case 21: {
                return new VisaDetails[n];
            }
            case 20: {
                return new SubscribeDetail[n];
            }
            case 19: {
                return new CheckCardSubsResult[n];
            }
            case 18: {
                return new RouteStation[n];
            }
            case 17: {
                return new RouteCodeResult[n];
            }
            case 16: {
                return new ScreenDetailKeyValue[n];
            }
            case 15: {
                return new GetScreenIssueByUserIdResult[n];
            }
            case 14: {
                return new CreateTransactionResult[n];
            }
            case 13: {
                return new CreateTransactionResponse[n];
            }
            case 12: {
                return new CodeDefinitionRequestModel[n];
            }
            case 11: {
                return new RouteAndStationTypes[n];
            }
            case 10: {
                return new OperatorsResult[n];
            }
            case 9: {
                return new GreenPayPopUpMessage[n];
            }
            case 8: {
                return new DealerCenterModel[n];
            }
            case 7: {
                return new CardInfoResult[n];
            }
            case 6: {
                return new UserCardListModel[n];
            }
            case 5: {
                return new UserCardModel[n];
            }
            case 4: {
                return new ActiveStationModel[n];
            }
            case 3: {
                return new ParcelImpl[n];
            }
            case 2: {
                return new IntentSenderRequest[n];
            }
            case 1: {
                return new ActivityResult[n];
            }
            case 0: {
                return new ResultReceiver[n];
            }
        }
    }
}
