package app.sequences;

import java.util.Iterator;

/**
 * A sequence over a given iterator; every iterator() call returns that same iterator.
 */
public final class IteratorSequence<T> implements PolarCoordX<T> {
    public final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return this.iterator;
    }
}
