package app.sequences;

import java.util.Iterator;

/**
 * A sequence of values, read through its iterator.
 */
public interface PolarCoordX<T> {
    Iterator<T> iterator();
}
