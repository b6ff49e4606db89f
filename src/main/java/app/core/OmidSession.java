/*
 * Immutable pair of partner name and bridge, made by NativeDisplaySession and the value type of
 * SessionFuture.
 */
package app.core;

/**
 * A measurement session for one partner, running over a bridge.
 */
public class OmidSession {

    public final String partnerName;
    public final JsBridge bridge;

    public OmidSession(String partnerName, JsBridge bridge) {
        this.partnerName = partnerName;
        this.bridge = bridge;
    }
}
