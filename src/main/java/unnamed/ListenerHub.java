/*
 * Collects pattern points reported through the callback into a list, keeps the decoder passed in
 * as its owner, and wraps luminance data in a local binarizer when a fetcher is requested.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerHub implements PatternCallback {
    public final ArrayList points = new ArrayList();
    public final DecoderReader owner;

    public ListenerHub(MultiDecoder multiDecoder) {
        this.owner = multiDecoder;
    }

    public BinarizedImage createFetcher(LuminanceData luminanceData) {
        return new BinarizedImage(new LocalBinarizer(luminanceData));
    }

    @Override
    public final void onPatternFound(PatternPoint point) {
        this.points.add(point);
    }
}
