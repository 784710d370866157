/*
 * Static helper returning Context.getExternalMediaDirs unchanged for the given context.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class MediaDirs {

    public static File[] getMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
