package start

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.AppComponentImpl

/** The balance of the logged-in user's card [mifareId], as the app's UserCardList call reads it. */
fun cardBalance(app: Application, mifareId: String): Double {
    val appComponent = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
    val cards = appComponent.appApiServiceProvider.get().getUserCardList().execute().body()!!.result
    return cards.first { it.mifareId == mifareId }.currentAmount!!
}
