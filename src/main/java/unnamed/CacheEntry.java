/*
 * Holds per-key state for a disk cache that stores valueCount values per key. For each value index
 * it keeps one length, one clean file and one temporary dirty file, all inside the cache
 * directory. joinLengths renders the lengths as text.
 */
package unnamed;

import java.io.File;

public final class CacheEntry {
    public final DiskCacheEditor cache;
    public final File[] cleanFiles;
    public MarkerBitmapFactory currentEditor;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public long sequenceNumber;

    public CacheEntry(DiskCacheEditor diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        this.lengths = new long[diskCache.valueCount];
        this.cleanFiles = new File[diskCache.valueCount];
        this.dirtyFiles = new File[diskCache.valueCount];
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        // File names are the key, a dot and the index, with ".tmp" added for the dirty copy: key
        // "k" at index 0 gives "k.0" and "k.0.tmp".
        for (int i = 0; i < diskCache.valueCount; i++) {
            sb.append(i);
            this.cleanFiles[i] = new File(diskCache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(diskCache.directory, sb.toString());
            // Truncating back to the "key." prefix lets one builder serve every index.
            sb.setLength(length);
        }
    }

    /**
     * Each length is preceded by a space, so lengths {3, 10} give " 3 10" and an empty array gives
     * an empty string.
     */
    public final String joinLengths() {
        StringBuilder sb = new StringBuilder();
        for (long j : this.lengths) {
            sb.append(' ');
            sb.append(j);
        }
        return sb.toString();
    }
}
