package app.core;

import java.util.AbstractList;
import java.util.NoSuchElementException;

/**
 * A List that can't be changed.
 */
public abstract class ImmutableSequence extends AbstractList {
    public static final SequenceIterator EMPTY_ITERATOR = new SequenceIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };
}
