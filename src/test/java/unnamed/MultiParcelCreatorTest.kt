package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.evsaro.baseapp.data.models.cards.list.UserCardListModel
import com.evsaro.baseapp.data.models.mixed.routeandstation.RouteAndStationTypes
import com.evsaro.baseapp.data.models.routes.RouteCodeResult
import com.evsaro.baseapp.data.models.subscription.CheckCardSubsResult
import com.evsaro.baseapp.data.models.subscription.SubscribeDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiParcelCreatorTest {

    /** Writes [model] as a screen hands it on in an Intent and reads it back through [creator]. */
    private fun <T : Parcelable> roundTrip(model: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun modelsReadBackWhatTheyWrite() {
        // Nullable fields, present and absent, keep every later field in its place.
        val card = UserCardListModel("My card", "04A1", null, "Student", null, "1", 12.5, null, "2030-01-01", null, true, null, 7)
        assertEquals(card, roundTrip(card, UserCardListModel.CREATOR))

        // A list of nested details, with a nullable Boolean, inside its result.
        val detail = SubscribeDetail("2030-02-01", "2030-01-01", 40, 30, 150.0, null, false, true)
        val subs = CheckCardSubsResult("Student", 2.5, "monthly", true, null, "04A1", arrayListOf(detail, detail))
        assertEquals(subs, roundTrip(subs, CheckCardSubsResult.CREATOR))

        // An enum read by name after its flag, then the row kind through its own shared-creator kind.
        val route = RouteCodeResult(3, "10A", null, 10, "Centre", "1", "Bus", RouteKind.BACKWARD, "L", "R", 6, RouteAndStationTypes.FAV_ROUTE)
        assertEquals(route, roundTrip(route, RouteCodeResult.CREATOR))
        assertEquals(3, RouteCodeResult.CREATOR.newArray(3).size)
    }
}
