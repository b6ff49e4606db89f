package app.sequences;

import java.util.Iterator;

import app.core.NullChecks;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class IteratorsKt extends app.util.UtilityBase {
    /**
     * A null receiver fails checkNotNull. The sequence is wrapped in ConstrainedOnceSequence unless it
     * already is one.
     */
    public static final Sequence asSequence(Iterator iterator) {
        NullChecks.checkNotNull(iterator, "<this>");
        Sequence sequence = new IteratorSequence(iterator);
        return (!(sequence instanceof ConstrainedOnceSequence)) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }
}
