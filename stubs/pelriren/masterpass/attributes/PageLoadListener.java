/*
 * Stand-in for the Masterpass SDK's PageLoadListener: told when the 3-D Secure page of a
 * MasterPassWebView starts and finishes loading.
 */
package pelriren.masterpass.attributes;

public interface PageLoadListener {
    void onPageStartLoad();

    void onPageFinishLoad();
}
