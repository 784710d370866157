/*
 * Content-receive behavior that returns each payload unchanged.
 */
package unnamed;

public final class IdentityContentReceiver implements ContentReceiveBehavior {
    @Override
    public final ContentPayload onReceiveContent(ContentPayload payload) {
        return payload;
    }
}
