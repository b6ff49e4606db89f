/*
 * Reads values straight from the ConfigFlag objects, so a change to a flag's value shows on the
 * next get.
 */
package config;

import app.core.ConfigFlag;

public class FlagStore {

    /**
     * Returns the flag's current value.
     */
    public Object get(ConfigFlag flag) {
        return flag.value;
    }
}
