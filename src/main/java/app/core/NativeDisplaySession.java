/*
 * Creates OmidSession objects over whatever bridge the shared BridgeHolder holds at the time of
 * the call.
 */
package app.core;

public class NativeDisplaySession {

    public final BridgeHolder bridgeHolder;

    public NativeDisplaySession(BridgeHolder bridgeHolder) {
        this.bridgeHolder = bridgeHolder;
    }

    /**
     * Returns null while the holder has no bridge.
     */
    public OmidSession createOmidSession(String partnerName, boolean isNative) {
        JsBridge bridge;
        // The lock covers only the read, so the session is built outside it and keeps this bridge
        // even if the holder's bridge changes later.
        synchronized (this.bridgeHolder) {
            bridge = this.bridgeHolder.bridge;
        }
        return bridge == null ? null : new OmidSession(partnerName, bridge);
    }
}
