/*
 * Model loader whose kind fixes the model type: kind 0 takes a byte array, kind 1 any object whose
 * string form starts with "data:image", and any other kind a File. b wraps the model in a qh2 key
 * and pairs it with a fetcher built from decoderFactory, cast to the type that kind requires.
 */
package unnamed;

import java.io.File;

public final class MultiTypeModelLoader implements h82 {
    public final Object decoderFactory;
    public final int kind;

    public MultiTypeModelLoader(Object decoderFactory, int i) {
        super();
        this.kind = i;
        this.decoderFactory = decoderFactory;
    }

    /**
     * Kind 0 and the default kind accept any model without inspecting it; only kind 1 filters by
     * prefix.
     */
    @Override
    public final boolean a(Object object) {
        switch (kind) {
            case 0: {
                byte[] model = (byte[]) object;
                return true;
            }
            case 1: {
                return object.toString().startsWith("data:image");
            }
            default: {
                File model = (File) object;
                return true;
            }
        }
    }

    @Override
    public final g82 b(Object object, int i, int i2, OptionsMap options) {
        int kind = this.kind;
        Object decoderFactory = this.decoderFactory;
        switch (kind) {
            case 0: {
                byte[] model = (byte[]) object;
                qh2 sourceKey = new qh2(model);
                return new g82(sourceKey, new ByteDataFetcher(model, (pq) decoderFactory));
            }
            case 1: {
                // Kind 1 keys on the original object but passes its string form to sh0, built with
                // mode 0 here and mode 1 for Files.
                return new g82(new qh2(object), new sh0(0, object.toString(), (oq) decoderFactory));
            }
            default: {
                File model = (File) object;
                qh2 sourceKey = new qh2(model);
                return new g82(sourceKey, new sh0(1, model, (p31) decoderFactory));
            }
        }
    }
}
