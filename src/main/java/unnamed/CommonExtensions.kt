package unnamed

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.CoroutineScope

/** Small helpers the screens' click and state handlers call. */
object CommonExtensions {
    /** Starts the screen with the app's fade in / fade out transition. */
    @JvmStatic
    fun startActivityAnimated(activity: Activity, intent: Intent) =
        activity.startActivity(intent, ActivityOptionsFactory.makeCustomAnimationOptions(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle())

    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** [value], or [default] when it is null. */
    @JvmStatic
    fun <T : Any> orDefault(default: T, value: T?): T = value ?: default

    /** [value] as an Int, or [default] when it is null or not a whole number. */
    @JvmStatic
    fun toIntOrDefault(default: Int, value: String?): Int = value?.toIntOrNull() ?: default

    @JvmStatic
    fun queryDatabase(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(database, query, maybeCopy, null)
}
