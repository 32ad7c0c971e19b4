/*
 * Wraps a BaseGraph and answers graph queries through delegate(); copyOf builds that BaseGraph
 * from any Graph as a StandardValueGraph in which every edge carries the EDGE_EXISTS marker. It
 * turns each node's incident edges (directed) or neighbours (undirected) into a connections entry,
 * collected in node iteration order. Builder gathers nodes and edges in a mutable graph with
 * stable node order and passes it to copyOf on build.
 */
package com.google.common.graph;

import com.google.common.annotations.Beta;
import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.Immutable;

@Immutable(containerOf = "N")
@Beta
public class ImmutableValueGraph2<N> extends ForwardingGraph<N> {

    private final BaseGraph<N> backingValueGraph;

    public ImmutableValueGraph2(BaseGraph<N> graph) {
        this.backingValueGraph = graph;
    }

    public static <N> ImmutableValueGraph2<N> copyOf(Graph<N> graph) {
        // An ImmutableValueGraph2 is returned as is, with no copy; any other graph is rebuilt,
        // keeping its settings through GraphBuilder.from and passing its edge count up front.
        return (graph instanceof ImmutableValueGraph2)
                ? (ImmutableValueGraph2<N>) graph
                : new ImmutableValueGraph2<>(
                new StandardValueGraph<N, GraphConstants.Presence>(
                        GraphBuilder.from(graph), buildNodeConnectionsMap(graph), graph.edges().size()));
    }

    // Every edge of the node is mapped to the EDGE_EXISTS marker.
    private static <N> GraphConnections<N, GraphConstants.Presence> nodeConnections(
            Graph<N> graph, N node) {
        // Raw Function: the constant yields EDGE_EXISTS whatever it is applied to, so each
        // incident edge or neighbour maps to that one marker.
        Function presenceEdge = Functions.constant(GraphConstants.Presence.EDGE_EXISTS);
        return graph.isDirected()
                ? DirectedGraphConnections.ofImmutable(node, graph.incidentEdges(node), presenceEdge)
                : UndirectedGraphConnections.ofImmutable(Maps.asMap(graph.adjacentNodes(node), presenceEdge));
    }

    private static <N> ImmutableMap<N, GraphConnections<N, GraphConstants.Presence>> buildNodeConnectionsMap(
            Graph<N> graph) {
        ImmutableMap.Builder<N, GraphConnections<N, GraphConstants.Presence>> nodeConnectionsBuilder = ImmutableMap.builder();
        // Iteration follows graph.nodes(), a Set, so the map keeps that node order and no
        // duplicate key reaches the builder.
        for (N node : graph.nodes()) {
            nodeConnectionsBuilder.put(node, nodeConnections(graph, node));
        }
        return nodeConnectionsBuilder.build();
    }

    @Deprecated
    public static <N> ImmutableValueGraph2<N> asImmutableValueGraph(ImmutableValueGraph2<N> graph) {
        // Returns the same instance after the null check; nothing is copied.
        return Preconditions.checkNotNull(graph);
    }

    @Override
    public ElementOrder<N> incidentEdgeOrder() {
        // Reports stable order whatever order the backing graph uses.
        return ElementOrder.stable();
    }

    @Override
    public BaseGraph<N> delegate() {
        return backingValueGraph;
    }

    public static class Builder<N> {

        private final MutableGraph<N> mutableValueGraph;

        public Builder(GraphBuilder<N> graphBuilder) {
            // The given builder is copied before stable node order is forced, so the caller's
            // GraphBuilder keeps its own settings and nodes come out in insertion order.
            this.mutableValueGraph =
                    graphBuilder.copy().nodeOrder(ElementOrder.stable()).build();
        }

        @CanIgnoreReturnValue
        public Builder<N> addNode(N node) {
            mutableValueGraph.addNode(node);
            return this;
        }

        @CanIgnoreReturnValue
        public Builder<N> putEdge(EndpointPair<N> endpoints) {
            mutableValueGraph.putEdge(endpoints);
            return this;
        }

        /**
         * Each call runs copyOf on the mutable graph as it stands, and the builder stays usable
         * afterwards.
         */
        public ImmutableValueGraph2<N> build() {
            return ImmutableValueGraph2.copyOf(mutableValueGraph);
        }

        @CanIgnoreReturnValue
        public Builder<N> putEdgeBetween(N nodeU, N nodeV) {
            mutableValueGraph.putEdge(nodeU, nodeV);
            return this;
        }
    }
}
