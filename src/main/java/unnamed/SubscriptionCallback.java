/*
 * Loader callback that reports to the ShapeController held as owner of a MapCallbackHolder. A
 * failure is forwarded as is. A loaded GlyphMetadata is stored and wrapped in a new TextProcessor
 * before the controller is told of success.
 */
package unnamed;

public final class SubscriptionCallback extends LoaderCallback {
    public final MapCallbackHolder holder;

    public SubscriptionCallback(MapCallbackHolder mapCallbackHolder) {
        this.holder = mapCallbackHolder;
    }

    @Override
    public final void onFailed(Throwable th) {
        ((ShapeController) this.holder.owner).onLoadFailed(th);
    }

    @Override
    public final void onLoaded(GlyphMetadata glyphMetadata) {
        MapCallbackHolder mapCallbackHolder = this.holder;
        mapCallbackHolder.map = glyphMetadata;

        GlyphMetadata glyphMetadata2 = mapCallbackHolder.map;
        DateFormatter dateFormatter =
                new DateFormatter(13);
        Object obj =
                mapCallbackHolder.owner;
        GlyphChecker glyphChecker =
                ((ShapeController) obj).glyphChecker;
        ((ShapeController) obj).getClass();

        TextProcessor textProcessor =
                new TextProcessor(
                        glyphMetadata2,
                        dateFormatter,
                        glyphChecker);
        // Both map and helper are set before onLoadSucceeded, so the controller finds a ready
        // processor when notified.
        mapCallbackHolder.helper = textProcessor;
        ((ShapeController)
                mapCallbackHolder.owner).onLoadSucceeded();
    }
}
