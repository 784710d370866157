/*
 * Declares four callbacks for channel events, each of which is handed the affected zzbu channel
 * object.
 */
package unnamed;

import com.google.android.gms.wearable.internal.zzbu;

public interface ChannelEventListener {

    void onChannelOpened(zzbu channel);

    void onChannelInputClosed(zzbu channel);

    void onChannelOutputClosed(zzbu channel);

    void onChannelChanged(zzbu channel);
}
