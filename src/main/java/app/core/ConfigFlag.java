/*
 * A setting's fixed name paired with a changeable value, which FlagStore.get returns as it stands.
 */
package app.core;

/**
 * A named setting; value is its current value.
 */
public class ConfigFlag {

    public final String name;
    public Object value;

    public ConfigFlag(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
