package app.core;

import java.util.Iterator;

/**
 * An iterator over an immutable sequence; remove is never supported.
 */
public interface SequenceIterator extends Iterator {
}
