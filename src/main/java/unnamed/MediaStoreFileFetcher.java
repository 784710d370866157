/*
 * Resolves a content Uri to a local File by querying the content resolver for its _data column,
 * and reports the outcome through a FetchCallback. Nothing is held between calls, so cancel and
 * cleanup have nothing to do.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreFileFetcher implements DataSourceFetcher {
    public static final String[] PROJECTION = {"_data"};

    public final Context context;
    public final Uri uri;

    public MediaStoreFileFetcher(Context context2, Uri uri2) {
        this.context = context2;
        this.uri = uri2;
    }

    @Override // unnamed.DataSourceFetcher
    public final void cancel() {
    }

    @Override // unnamed.DataSourceFetcher
    public final void cleanup() {
    }

    @Override // unnamed.DataSourceFetcher
    public final Class getDataClass() {
        return File.class;
    }

    @Override // unnamed.DataSourceFetcher
    public final DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }

    @Override // unnamed.DataSourceFetcher
    public final void loadData(Priority2 priority, FetchCallback callback) {
        Cursor query = this.context.getContentResolver().query(this.uri, PROJECTION, (String) null, (String[]) null, (String) null);
        String filePath = null;
        if (query != null) {
            try {
                // Only the first row is read; a null cursor or an empty result leaves the path
                // null.
                if (query.moveToFirst()) {
                    filePath = query.getString(query.getColumnIndexOrThrow("_data"));
                }
            } finally {
                query.close();
            }
        }
        // A null or empty path, for example from a row whose _data is null, ends in onLoadFailed
        // with a FileNotFoundException naming the Uri instead of a File.
        if (TextUtils.isEmpty(filePath)) {
            callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
            return;
        }
        callback.onDataReady(new File(filePath));
    }
}
