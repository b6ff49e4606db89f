/*
 * Returns a list with the same elements as its argument, using fixed read-only forms when there
 * are none or one.
 */
package app.collections;

import java.util.Collections;
import java.util.List;

public final class ReadOnlyLists {
    /**
     * Empty gives the shared empty list, one element a one-element list, more the list itself.
     */
    public static List optimize(List list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                // The element is read now, so later changes to the original list do not show in
                // the returned singleton.
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
