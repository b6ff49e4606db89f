/*
 * Checks the Kotlin asSequence and toList helpers from Java. An iterator-backed Sequence can be
 * iterated only once, a null iterator is rejected, and toList returns the shared empty list when
 * there are no elements.
 */
package app.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.sequences.Sequence;

import org.junit.Test;

public class SequencesTest {
    @Test
    public void asSequenceIteratesOnceInOrder() {
        // toList uses the sequence's one permitted iteration, so asking for another iterator
        // afterwards throws IllegalStateException.
        Sequence seq = IteratorsKt.asSequence(Arrays.asList("a", "b", "c").iterator());
        assertEquals(Arrays.asList("a", "b", "c"), SequencesKt.toList(seq));
        try {
            seq.iterator();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void asSequenceRejectsNullNamingTheParameter() {
        try {
            IteratorsKt.asSequence(null);
            fail();
        } catch (NullPointerException e) {
            // The message names the rejected receiver parameter as <this>.
            assertTrue(e.getMessage().contains("<this>"));
        }
    }

    @Test
    public void toListOfEmptyAndSingleSequences() {
        // No elements give the very same Collections.emptyList instance, not a new list.
        assertSame(Collections.emptyList(),
                SequencesKt.toList(IteratorsKt.asSequence(Collections.emptyIterator())));
        List one = SequencesKt.toList(IteratorsKt.asSequence(Collections.singleton(7).iterator()));
        assertEquals(Collections.singletonList(7), one);
    }
}
