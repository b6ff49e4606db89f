/*
 * Adapts an iterator to a Kotlin Sequence that can be walked only once, since every walk shares
 * that iterator and its position.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A sequence over a given iterator; every iterator() call returns that same iterator.
 */
public final class IteratorSequence<T> implements Sequence<T> {
    public final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return this.iterator;
    }
}
