/*
 * Callback that receives a ResultPayload when a result is delivered.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(ResultPayload payload);
}
