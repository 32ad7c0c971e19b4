package unnamed;

import com.google.common.graph.ElementOrder;

import java.util.Optional;
import java.util.Set;

/**
 * Valued graph that forwards every query to {@link #delegate()}.
 */
public abstract class DelegatingValuedGraph<N, V> extends BaseValuedGraph<N, V> {
    public abstract ValuedGraph<N, V> delegate();

    @Override
    public Set<N> nodes() {
        return delegate().nodes();
    }

    @Override
    public long edgeCount() {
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
    public ElementOrder<N> edgeOrder() {
        return delegate().edgeOrder();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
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
    public boolean hasEdgeConnectingByPair(NodePair<N> endpoints) {
        return delegate().hasEdgeConnecting(endpoints);
    }

    @Override
    public Optional<V> edgeValue(N nodeU, N nodeV) {
        return delegate().edgeValue(nodeU, nodeV);
    }

    @Override
    public Optional<V> edgeValueByPair(NodePair<N> endpoints) {
        return delegate().edgeValue(endpoints);
    }

    @Override
    public V edgeValueOrDefault(N nodeU, N nodeV, V defaultValue) {
        return delegate().edgeValueOrDefault(nodeU, nodeV, defaultValue);
    }

    @Override
    public V edgeValueOrDefaultByPair(NodePair<N> endpoints, V defaultValue) {
        return delegate().edgeValueOrDefault(endpoints, defaultValue);
    }
}
