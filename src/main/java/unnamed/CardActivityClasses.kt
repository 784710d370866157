package unnamed

import android.app.Activity
import com.evsaro.baseapp.ui.common.neartopup.NearTopupActivity
import com.evsaro.baseapp.ui.virtual.addcard.AddPhysicalCardActivity
import kotlin.reflect.KClass

/** The screen the "add physical card" tile opens. */
fun physicalCardActivityClass(): KClass<out Activity> = AddPhysicalCardActivity::class

/** The screen a card's pending-amount chip opens: near top-up writes the waiting amount onto the card. */
fun cardInfoActivityClass(): KClass<out Activity> = NearTopupActivity::class
