/*
 * Turns an image URL model into a load request. It first swaps the URL for an equal one already
 * held in the shared LRU cache, so repeated requests reuse one stored instance. The result is then
 * paired with a fetcher whose timeout comes from the options map.
 */
package unnamed;

import java.util.ArrayDeque;

public final class CachedUrlLoader implements UrlLoader {
    public final static LoaderOption timeoutOption;
    public final UrlCache cache;

    static {
        // The timeout option is keyed by this string and created with the value 2500.
        timeoutOption = LoaderOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    }

    public CachedUrlLoader(UrlCache urlCache) {
        this.cache = urlCache;
    }

    public final LoadRequest buildLoadData(Object model, int width, int height, OptionsMap optionsMap) {
        ImageUrl url = (ImageUrl) model;
        UrlCache urlCache = this.cache;
        if (urlCache != null) {
            CacheKey key = CacheKey.obtain(url);
            Object cached = ((LruMap) urlCache.lru).get(key);
            // The lookup key goes back to the shared pool under the pool's lock once the get is
            // done. A fresh key is taken for the put because the first one may already be handed
            // out again.
            ArrayDeque pool = CacheKey.pool;
            synchronized (pool) {
                pool.offer(key);
            }
            ImageUrl cachedUrl = (ImageUrl) cached;
            if (cachedUrl == null) {
                cachedUrl = url;
                key = CacheKey.obtain(url);
                ((LruMap) urlCache.lru).put(key, cachedUrl);
            } else {
                url = cachedUrl;
            }
        }
        int intValue = ((Integer) optionsMap.get(timeoutOption)).intValue();
        return new LoadRequest(url, new UrlFetcher(url, intValue));
    }

    public final boolean handles(Object obj) {
        return true;
    }
}
