package app.core;

/**
 * Result handed to a {@link ResultConsumer}.
 */
public class CallbackResult {
}
