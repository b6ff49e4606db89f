/*
 * The channel that BridgeHolder holds and each OmidSession keeps.
 */
package app.core;

import java.util.Map;

/**
 * Sends named messages to the script side of a display session.
 */
public interface JsBridge {

    void sendMessage(String name, Map params);
}
