package flow.mincost;

import graphlib.base.Edge;

/** Internal data for the dynamic lists. */
	final class ArcNode {
	  ArcNode(int rank, Edge arc){
	    this.rank = rank;
	    this.arc = arc;
	  }
	  /**
	   * rank and arc are fixed at construction; only the links and count change.
	   */
	  ArcNode after;
	  ArcNode before;
	  int count;
	  final int rank;
	  final Edge arc;
	  
	}
