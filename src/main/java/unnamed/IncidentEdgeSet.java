/*
 * Presents the edges that touch one node of a Guava Graph as a read-only set of endpoint pairs.
 * Membership and size are worked out from the graph on every call rather than stored, so they
 * follow later graph changes. Iteration is left to subclasses.
 */
package unnamed;

import com.google.common.graph.Graph;

import com.google.common.graph.EndpointPair;

import java.util.AbstractSet;
import java.util.Set;

public abstract class IncidentEdgeSet<N> extends AbstractSet<EndpointPair<N>> {
  public final Graph<N> graph;

  public final N node;

  public IncidentEdgeSet(Graph<N> graph, N node) {
    this.graph = graph;
    this.node = node;
  }

  @Override
  public boolean contains(Object obj) {
    // Objects of any other type are never members.
    if (!(obj instanceof EndpointPair)) {
      return false;
    }
    EndpointPair<?> endpointPair = (EndpointPair<?>) obj;

    if (graph.isDirected()) {
      // The pair's ordering must match the graph's directedness, so an unordered pair is never an
      // edge of a directed graph, and an ordered pair never one of an undirected graph.
      if (!endpointPair.isOrdered()) {
        return false;
      }
      Object source = endpointPair.source();
      Object target = endpointPair.target();
      // The node must be one endpoint, the other endpoint a neighbour in that direction.
      return (node.equals(source) && graph.successors(node).contains(target))
          || (node.equals(target) && graph.predecessors(node).contains(source));
    } else {
      if (endpointPair.isOrdered()) {
        return false;
      }
      Set<N> adjacent = graph.adjacentNodes(node);
      Object nodeU = endpointPair.nodeU();
      Object nodeV = endpointPair.nodeV();
      return (node.equals(nodeV) && adjacent.contains(nodeU))
          || (node.equals(nodeU) && adjacent.contains(nodeV));
    }
  }

  @Override
  public boolean remove(Object o) {
    // Removal is rejected because this set is a view over the graph.
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    if (graph.isDirected()) {
      // A self-loop is counted in both in-degree and out-degree, so it is subtracted once. Edges
      // n→n and n→m give 1 + 2 − 1 = 2.
      return graph.inDegree(node) + graph.outDegree(node) - (graph.successors(node).contains(node) ? 1 : 0);
    } else {
      return graph.adjacentNodes(node).size();
    }
  }
}
