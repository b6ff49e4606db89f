package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends IteratorsKt {
    /**
     * Drains the iterator once, keeping element order, before handing the list to optimize.
     */
    public static final List toList(PolarCoordX iotaPolarCoordX) {
        ArrayList destination = new ArrayList<>();
        Iterator polarTangentOffset = iotaPolarCoordX.iterator();
        while (polarTangentOffset.hasNext()) {
            Object next = polarTangentOffset.next();
            destination.add(next);
        }
        return app.collections.ReadOnlyLists.optimize(destination);
    }
}
