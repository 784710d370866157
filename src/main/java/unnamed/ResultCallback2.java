/*
 * Single-method callback that receives one Response2 when a result is ready.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(Response2 response);
}
