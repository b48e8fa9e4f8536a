/*
 * JUnit tests for small library helpers. They check ValueGraphs neighbour lookups on a Guava
 * directed value graph and OwnedInvokable's reported owner and text form. They also check that
 * FlagSetter sets its flag for several kinds and that ReadOnlyIterator refuses remove.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableSet;
import com.google.common.graph.MutableValueGraph;
import com.google.common.graph.ValueGraphBuilder;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class LibraryPartsTest {
    @Test
    public void valueGraphsGivesNeighboursAndRejectsUnknownNode() {
        MutableValueGraph<String, Integer> graph = ValueGraphBuilder.directed().build();
        graph.putEdgeValue("a", "b", 1);
        graph.putEdgeValue("c", "b", 2);
        // Copying into an ImmutableSet compares neighbours as sets, ignoring order: b has incoming
        // edges from a and c.
        assertEquals(ImmutableSet.of("a", "c"), ImmutableSet.copyOf(ValueGraphs.predecessors(graph, "b")));
        assertEquals(ImmutableSet.of("b"), ImmutableSet.copyOf(ValueGraphs.successors(graph, "a")));
        // Node z was never added, so the lookup must throw rather than return an empty set.
        assertThrows(IllegalArgumentException.class, () -> ValueGraphs.successors(graph, "z"));
    }

    @Test
    public void ownedInvokableReportsGivenOwner() throws Exception {
        Method size = List.class.getMethod("size");
        TypeToken<?> owner = new TypeToken<List<String>>() {};
        OwnedInvokable invokable = new OwnedInvokable(owner, size);
        assertEquals(owner, invokable.getOwnerType());
        // The expected text is the owner type, a dot, then Method.toString, for example ending in
        // "public abstract int java.util.List.size()".
        assertEquals("java.util.List<java.lang.String>." + size, invokable.toString());
    }

    @Test
    public void flagSetterSetsFlagForEveryKind() {
        // Kinds 0, 1 and 7 are sampled, and each must set the flag.
        for (int kind : new int[] {0, 1, 7}) {
            AtomicBoolean flag = new AtomicBoolean(false);
            new FlagSetter(flag, kind).run();
            assertTrue(flag.get());
        }
    }

    @Test
    public void readOnlyIteratorRefusesRemove() {
        // The anonymous subclass supplies only hasNext and next, so remove comes from
        // ReadOnlyIterator itself.
        ReadOnlyIterator iterator = new ReadOnlyIterator() {
            public boolean hasNext() {
                return false;
            }

            public Object next() {
                return null;
            }
        };
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }
}
