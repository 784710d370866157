package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evsaro.baseapp.ui.virtual.card.virtualcard.VirtualCardDetailActivity

/**
 *
 * Ekran STARTED durumundayken kart detayini toplar
 *
 */
internal suspend fun VirtualCardDetailActivity.loadVirtualCardDetail() =
    repeatOnLifecycle(Lifecycle.State.STARTED) { virtualCardDetail() }
