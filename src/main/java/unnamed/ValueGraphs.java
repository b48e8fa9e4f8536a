/*
 * Static pass-throughs returning a Guava ValueGraph's predecessor or successor nodes for a given
 * node.
 */
package unnamed;

import com.google.common.graph.ValueGraph;

public abstract class ValueGraphs {
    public static Iterable predecessors(ValueGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(ValueGraph graph, Object node) {
        return graph.successors(node);
    }
}
