/*
 * Adapts any Guava Graph by forwarding each query to the graph returned by delegate(), so a
 * subclass only supplies that graph and overrides the queries whose behaviour it wants to change.
 * AbstractGraph derives edges(), equals() and toString() from the methods here. delegate() is
 * called afresh on every query, so a subclass may return a different graph between calls.
 */
package unnamed;

import com.google.common.graph.Graph;

import com.google.common.graph.EndpointPair;

import com.google.common.graph.AbstractGraph;

import com.google.common.graph.ElementOrder;

import java.util.Set;

/**
 * Forwards every graph query to the graph returned by {@link #delegate()}.
 */
public abstract class ForwardingGraph<N> extends AbstractGraph<N> {

  /**
   * Returns the graph instance which all method calls are directed to.
   */
  public abstract Graph<N> delegate();

  /**
   * Counts edges as the size of the delegate's edges() set rather than calling the delegate's own
   * edgeCount(), and widens that int size to a long.
   */
  @Override
  public long edgeCount() {
    return delegate().edges().size();
  }

  @Override
  public Set<N> nodes() {
    return delegate().nodes();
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
  public Set<EndpointPair<N>> incidentEdges(N node) {
    return delegate().incidentEdges(node);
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
  public boolean allowsSelfLoops() {
    return delegate().allowsSelfLoops();
  }

  @Override
  public boolean isDirected() {
    return delegate().isDirected();
  }

  /**
   * Both overloads pass straight through, so the delegate alone decides which endpoints count as
   * connected, including for undirected graphs and absent nodes.
   */
  @Override
  public boolean hasEdgeConnecting(N nodeU, N nodeV) {
    return delegate().hasEdgeConnecting(nodeU, nodeV);
  }

  @Override
  public boolean hasEdgeConnecting(EndpointPair<N> endpoints) {
    return delegate().hasEdgeConnecting(endpoints);
  }

  @Override
  public ElementOrder<N> incidentEdgeOrder() {
    return delegate().incidentEdgeOrder();
  }

  @Override
  public ElementOrder<N> nodeOrder() {
    return delegate().nodeOrder();
  }
}
