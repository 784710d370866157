/*
 * Forwards each background-state change to the host's handler as message 1, with the boolean as
 * its object, so it is handled on that handler's thread.
 */
package unnamed;

public final class BackgroundStateHandler implements BackgroundStateListener {
    public final HandlerOwner host;

    public BackgroundStateHandler(HandlerOwner host) {
        this.host = host;
    }

    @Override
    public void onBackgroundStateChanged(boolean isBackground) {
        host.handler.sendMessage(host.handler.obtainMessage(1,isBackground));
    }
}
