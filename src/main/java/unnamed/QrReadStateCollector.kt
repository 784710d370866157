package unnamed

import com.evsaro.baseapp.ui.virtual.qr.QrReadActivity
import kotlinx.coroutines.CoroutineScope

/** Collects whether the read page may be used into the screen (QrReadActivityCollector's Boolean mode). */
class QrReadStateCollector(private val activity: QrReadActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.qrReadEnabled.collect(QrReadActivityCollector(2, activity))
    }
}
