package unnamed;

import java.net.URL;

/**
 * Holds a URL together with its RequestOptions and a name string, all set once in the constructor.
 */
public final class RemoteResource {
    public RemoteResource(URL loadUri, RequestOptions source, String userAgent) {
        this.url = loadUri;
        this.source = source;
        this.name = userAgent;
    }

    public final RequestOptions source;

    public final String name;

    public final URL url;
}
