package unnamed;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/**
 * A wrapper around a drawable that always has a fixed (bounded) size.
 */
public final class FixedSizeDrawable extends DrawableWrapperCompat {

  /** The fixed intrinsic width of this drawable regardless of the wrapped drawable's size. */
  public final int intrinsicWidth;

  /** The fixed intrinsic height of this drawable regardless of the wrapped drawable's size. */
  public final int intrinsicHeight;

  /**
   * Constructs a new instance.
   *
   * @param wrapped The [Drawable] to wrap.
   * @param intrinsicWidth A fixed intrinsic width that this instance will report.
   * @param intrinsicHeight A fixed intrinsic height that this instance will report.
   */
  public FixedSizeDrawable(Drawable wrapped, int intrinsicWidth, int intrinsicHeight) {
    super(wrapped);
    this.intrinsicWidth = intrinsicWidth;
    this.intrinsicHeight = intrinsicHeight;
  }

  @Override
  public final int getIntrinsicWidth() {
    // The reported sizes never consult the wrapped drawable. Layouts size to these values, which
    // are passed through unchecked, including zero or negative ones.
    return intrinsicWidth;
  }

  @Override
  public final int getIntrinsicHeight() {
    return intrinsicHeight;
  }
}
