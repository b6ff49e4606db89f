/*
 * Drains a sequence through its iterator into a new ArrayList in iteration order and hands that
 * list to ReadOnlyLists.optimize for the result.
 */
package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class SequencesKt extends IteratorsKt {
    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList<>();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            destination.add(next);
        }
        return app.collections.ReadOnlyLists.optimize(destination);
    }
}
