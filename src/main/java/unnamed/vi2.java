/*
 * A single-method callback that takes a ContentPayload and returns a ContentPayload.
 */
package unnamed;

public interface vi2 {

    ContentPayload onReceiveContent(ContentPayload payload);
}
