package unnamed;
import com.google.common.graph.PredecessorsFunction;
import com.google.common.graph.EndpointPair;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Optional;
import java.util.Set;

/**
 * A graph of nodes {@code N} joined by edges {@code E}.
 *
 * @param <N> the type of the node objects in this network
 * @param <E> the type of the edge objects in this network
 */
@DoNotMock("Use NetworkBuilder to create a real instance")
@Beta
public interface NetworkStructure<
        N,
        E> extends com.google.common.graph.SuccessorsFunction<N>, PredecessorsFunction<N> {


  boolean isDirected();

  @Override
  Set<N> predecessors(N node);

  ElementOrder<N> nodeOrder();

  int degree(N node);

  E edgeConnectingOrNullEndpoints(EndpointPair<N> endpoints);

  Optional<E> edgeConnectingEndpoints(EndpointPair<N> endpoints);

  Set<E> incidentEdges(N node);

  /**
   * Returns {@code true} if there are multiple connecting edges allowed in this network.
   */
  boolean allowsParallelEdges();

  ElementOrder<E> edgeOrder();

  Set<E> adjacentEdges(E edge);

  @Override
  boolean equals(Object object);

  @Override
  int hashCode();

  Set<E> edgesConnecting(N nodeU, N nodeV);

  Set<E> edgesConnectingEndpoints(EndpointPair<N> endpoints);

  int inDegree(N node);

  Optional<E> edgeConnecting(N nodeU, N nodeV);

  E edgeConnectingOrNull(N nodeU, N nodeV);

  int outDegree(N node);

  Set<E> inEdges(N node);

  EndpointPair<N> incidentNodes(E edge);

  boolean allowsSelfLoops();

  Set<E> edges();

  @Override
  Set<N> successors(N node);

  Set<E> outEdges(N node);

  Set<N> adjacentNodes(N node);

  /**
   * Returns this network as a graph of its nodes.
   */
  OrderedGraph<N> asGraph();

  Set<N> nodes();

  boolean hasEdgeConnecting(N nodeU, N nodeV);

  boolean hasEdgeConnectingEndpoints(EndpointPair<N> endpoints);
}
