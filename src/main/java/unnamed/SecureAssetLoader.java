/*
 * Opens a named asset as a stream and reports results on an executor; the constructor also picks a
 * byte array for the running Android version. openAssetStream returns null when the asset cannot
 * be opened as a file descriptor, notifying the fallback callback if the asset is compressed.
 * notifyListener posts a ResultTask carrying a code and payload to the executor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class SecureAssetLoader {
    public final Executor executor;
    public final LoaderCallback fallbackHandler;
    public final String name;
    public final File file;
    public ProfileEntry[] listeners;
    public byte[] data;
    public boolean loaded;
    public final byte[] key;

    public SecureAssetLoader(AssetManager assets, TaskExecutor executor, LoaderCallback fallback, String assetName, File file) {
        this.loaded = false;
        this.executor = executor;
        this.fallbackHandler = fallback;
        this.name = assetName;
        this.file = file;
        int sdkInt = Build.VERSION.SDK_INT;
        // Chosen by SDK level: 24 and 25 get VERSION_N, 26 VERSION_O, 27 VERSION_O_MR1, 28 to 30
        // VERSION_P, and 31 to 33 VERSION_S. Any other level, such as 34, leaves key null, so code
        // reading it must handle null.
        byte[] adaptedKey = (sdkInt >= 24 && sdkInt <= 33) ? switch (sdkInt) {
            case 24, 25 -> SubscribeFormatter.VERSION_N;
            case 26 -> SubscribeFormatter.VERSION_O;
            case 27 -> SubscribeFormatter.VERSION_O_MR1;
            case 28, 29, 30 -> SubscribeFormatter.VERSION_P;
            case 31, 32, 33 -> SubscribeFormatter.VERSION_S;
            default -> null;
        } : null;
        this.key = adaptedKey;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String assetName) throws IOException {
        FileInputStream inputStream = null;
        try {
            // openFd works only for assets stored uncompressed in the APK; a compressed asset
            // makes it throw FileNotFoundException with a message mentioning compression.
            AssetFileDescriptor descriptor = assetManager.openFd(assetName);
            inputStream = descriptor.createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            // Only the compressed case reaches the fallback. Any other missing-file error returns
            // null without notice, and other IOExceptions propagate to the caller.
            if (msg != null && msg.contains("compressed")) {
                this.fallbackHandler.onCompressedAsset();
            }
        }
        return inputStream;
    }

    public final void notifyListener(int resultCode, Serializable payload) {
        // The task is built from this loader, the code, the payload and a trailing 0, then run on
        // the executor rather than the calling thread.
        ResultTask task = new ResultTask(this, resultCode, payload, 0);
        this.executor.execute(task);
    }
}
