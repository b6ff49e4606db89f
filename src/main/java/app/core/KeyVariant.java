/*
 * Variants a KeyParameters can name; DEFAULT is the only one.
 */
package app.core;

public enum KeyVariant {
    DEFAULT
}
