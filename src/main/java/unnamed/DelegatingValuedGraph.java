/*
 * Abstract ValueGraph view whose subclasses only supply the backing graph. Every overridden query
 * calls delegate() again and returns its answer, so node lookups, degrees and edge values reflect
 * that graph at the moment of the call. Members not overridden here come from AbstractValueGraph.
 */
package unnamed;

import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

import java.util.Optional;
import java.util.Set;

/**
 * Valued graph that forwards every query to {@link #delegate()}.
 */
public abstract class DelegatingValuedGraph<N, V> extends AbstractValueGraph<N, V> {
    /**
     * Called once per query, so it may return a different graph over time; each call's answer
     * comes from whichever graph it returns then.
     */
    public abstract ValueGraph<N, V> delegate();

    @Override
    public Set<N> nodes() {
        return delegate().nodes();
    }

    @Override
    public long edgeCount() {
        // Counts through the delegate's edge set: an undirected graph with edges A–B and B–C gives
        // a set of size 2, returned as a long.
        return delegate().edges().size();
    }

    @Override
    public boolean isDirected() {
        return delegate().isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return delegate().allowsSelfLoops();
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return delegate().nodeOrder();
    }

    @Override
    public ElementOrder<N> incidentEdgeOrder() {
        return delegate().incidentEdgeOrder();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        // Guava throws IllegalArgumentException here when the node is not in the graph.
        return delegate().adjacentNodes(node);
    }

    @Override
    public Set<N> predecessors(N node) {
        return delegate().predecessors(node);
    }

    @Override
    public Set<N> successors(N node) {
        return delegate().successors(node);
    }

    @Override
    public int degree(N node) {
        return delegate().degree(node);
    }

    @Override
    public int inDegree(N node) {
        return delegate().inDegree(node);
    }

    @Override
    public int outDegree(N node) {
        return delegate().outDegree(node);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        return delegate().hasEdgeConnecting(nodeU, nodeV);
    }

    @Override
    public boolean hasEdgeConnecting(EndpointPair<N> endpoints) {
        return delegate().hasEdgeConnecting(endpoints);
    }

    @Override
    public Optional<V> edgeValue(N nodeU, N nodeV) {
        // Empty when the two nodes are not joined by an edge.
        return delegate().edgeValue(nodeU, nodeV);
    }

    @Override
    public Optional<V> edgeValue(EndpointPair<N> endpoints) {
        return delegate().edgeValue(endpoints);
    }

    @Override
    public V edgeValueOrDefault(N nodeU, N nodeV, V defaultValue) {
        // Gives defaultValue, which may be null, when no edge joins the nodes.
        return delegate().edgeValueOrDefault(nodeU, nodeV, defaultValue);
    }

    @Override
    public V edgeValueOrDefault(EndpointPair<N> endpoints, V defaultValue) {
        return delegate().edgeValueOrDefault(endpoints, defaultValue);
    }
}
