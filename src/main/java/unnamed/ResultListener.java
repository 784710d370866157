/*
 * Callback receiving a ResultPayload together with an int value.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultPayload result, int value);
}
