/*
 * Callback that receives the new expanded index as an int when it changes.
 */
package unnamed;

public interface IntCallback {
        void onIndexChanged(int expandedIndex);
    }
