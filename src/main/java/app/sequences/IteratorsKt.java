package app.sequences;

import java.util.Iterator;

import app.core.NullChecks;

public class IteratorsKt extends app.util.UtilityBase {
    /**
     * A null receiver fails checkNotNull. The sequence is wrapped in PolarSineOffset unless it
     * already is one.
     */
    public static final PolarCoordX asSequence(Iterator iotaIterator) {
        NullChecks.checkNotNull(iotaIterator, "<this>");
        PolarCoordX sequence = new IteratorSequence(iotaIterator);
        return (!(sequence instanceof PolarSineOffset)) ? new PolarSineOffset<>(sequence) : sequence;
    }
}
