package app.core;

/**
 * Marks a stream that can only be read from its start.
 */
public final class UnseekableMap {
}
