/*
 * Drawable resource holder whose behaviour depends on kind. getByteCount, getDataClass and recycle
 * treat kind 0 as a plain drawable and any other kind as a GifDrawable, while prepareToDraw
 * assumes a GIF only for kind 1 and otherwise checks the drawable's type. recycle stops a GIF and
 * returns its first frame, its frame requests and its decoder buffers to their pools.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class WrappedDrawable extends DrawableHolder {

    public final int kind;

    public WrappedDrawable(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final void prepareToDraw() {
        Drawable drawable = this.drawable;
        switch (kind) {
            // Kind 1 casts straight to GifDrawable. Any other kind tests the type, preparing a
            // BitmapDrawable's bitmap or a GIF's first frame and doing nothing for other
            // drawables.
            case 1:
                ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                }
                return;
        }
    }

    @Override
    public final int getByteCount() {
        Drawable drawable = this.drawable;
        switch (kind) {
            case 0:
                // Kind 0 estimates four bytes per pixel from the intrinsic size with a floor of 1,
                // so a 100 by 50 drawable reports 20000, while a negative product such as -1 by 10
                // is raised to 1.
                int intrinsicWidth = drawable.getIntrinsicWidth();
                return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
            default:
                // GIF size adds the raw data limit, the block length, four bytes per pixel entry
                // and the first frame's size; for example, limit 5000, block 256, 10000 pixels and
                // firstFrameSize 40000 give 85256.
                ConstantStateSource constantStateSource = ((GifDrawable) drawable).state.frameLoader;
                FrameDecoder state = (FrameDecoder) constantStateSource.decoder;
                int size = state.rawData.limit() + state.block.length;
                return state.pixels.length * 4 + size + constantStateSource.firstFrameSize;
        }
    }

    @Override
    public final Class getDataClass() {
        switch (kind) {
            case 0:
                // Kind 0 reports the wrapped drawable's runtime class, and any other kind reports
                // GifDrawable.
                return drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public final void recycle() {
        switch (kind) {
            // Kind 0 has nothing to release.
            case 0:
                return;
            default:
                // Playback is stopped and the drawable flagged as recycled before the loader's
                // callbacks are cleared and its frames released.
                GifDrawable gifDrawable = (GifDrawable) drawable;
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                ConstantStateSource constantState = gifDrawable.state.frameLoader;
                constantState.callbacks.clear();
                Bitmap bitmap = constantState.firstFrame;
                // The first frame goes back to the bitmap pool and its field is nulled, so a later
                // recycle skips it.
                if (bitmap != null) {
                    constantState.bitmapPool.put(bitmap);
                    constantState.firstFrame = null;
                }
                constantState.isRunning = false;
                // Each of the current, next and pending frame requests that is present is cleared
                // through the image loader and then nulled.
                IpcMessage ipcMessage = constantState.currentFrame;
                ImageLoader imageLoader = constantState.imageLoader;
                if (ipcMessage != null) {
                    imageLoader.clear(ipcMessage);
                    constantState.currentFrame = null;
                }
                IpcMessage ipcMessage2 = constantState.nextFrame;
                if (ipcMessage2 != null) {
                    imageLoader.clear(ipcMessage2);
                    constantState.nextFrame = null;
                }
                IpcMessage ipcMessage3 = constantState.pendingFrame;
                if (ipcMessage3 != null) {
                    imageLoader.clear(ipcMessage3);
                    constantState.pendingFrame = null;
                }
                // The decoder's header, previous image, raw data and frame info are dropped. Its
                // block, pixel and work arrays go back to the array recycler only when one exists,
                // while a previous image goes to the bitmap recycler whenever one is present.
                FrameDecoder imageReader = (FrameDecoder) constantState.decoder;
                imageReader.header = null;
                byte[] block = imageReader.block;
                CaptureBinding captureBinding = imageReader.bitmapProvider;
                if (block != null) {
                    ArrayRecycler arrayRecycler = (ArrayRecycler) captureBinding.arrayRecycler;
                    if (arrayRecycler != null) {
                        arrayRecycler.release(block);
                    }
                }
                int[] pixels = imageReader.pixels;
                if (pixels != null) {
                    ArrayRecycler arrayRecycler2 = (ArrayRecycler) captureBinding.arrayRecycler;
                    if (arrayRecycler2 != null) {
                        arrayRecycler2.release(pixels);
                    }
                }
                Bitmap bitmap2 = imageReader.previousImage;
                if (bitmap2 != null) {
                    ((BitmapRecycler) captureBinding.bitmapRecycler).put(bitmap2);
                }
                imageReader.previousImage = null;
                imageReader.rawData = null;
                imageReader.frameInfo = null;
                byte[] workBuffer = imageReader.workBuffer;
                if (workBuffer != null) {
                    ArrayRecycler arrayRecycler3 = (ArrayRecycler) captureBinding.arrayRecycler;
                    if (arrayRecycler3 != null) {
                        arrayRecycler3.release(workBuffer);
                    }
                }
                // isCleared is set last, after every buffer and frame has been handed back.
                constantState.isCleared = true;
                return;
        }
    }
}
