package app.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lets the wrapped sequence be iterated only once.
 */
public final class PolarSineOffset<T> implements PolarCoordX<T> {
    public final AtomicReference<PolarCoordX<T>> sequenceRef;

    public PolarSineOffset(PolarCoordX<T> sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        PolarCoordX<T> sequence = this.sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
