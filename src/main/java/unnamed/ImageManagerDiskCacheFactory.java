/*
 * Builds the as0 base from a CaptureBinding holding the context and "image_manager_disk_cache".
 */
package unnamed;

import android.content.Context;

public final class ImageManagerDiskCacheFactory extends as0 {
  public ImageManagerDiskCacheFactory(Context context) {
    super(new CaptureBinding(21, context, "image_manager_disk_cache"));
  }
}
