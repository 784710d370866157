/*
 * Callback that is told of a state change with a state code and data, or of cancellation.
 */
package unnamed;

public interface StateListener {
    void onCancel();
    void onChanged(int state, Object data);
}
