/*
 * Single process-wide instance that gives access to one FlagStore.
 */
package config;

public final class ConfigRegistry {

    public static final ConfigRegistry instance = new ConfigRegistry();

    public final FlagStore flagStore = new FlagStore();
}
