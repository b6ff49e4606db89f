/*
 * Immutable key settings; keySize is a boxed Integer and so may be null.
 */
package app.core;

/**
 * Parameters of an AES key: its size in bytes and its variant.
 */
public final class KeyParameters {

    public final Integer keySize;
    public final KeyVariant variant;

    public KeyParameters(Integer keySize, KeyVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
