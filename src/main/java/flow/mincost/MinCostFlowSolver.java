/*
 * Groups graph nodes to raise a score that is summed over groups: each group's inner weight over
 * the total edge weight, minus the square of the group's share of edge ends. Stage 0 puts each
 * node in its own group. optimize moves single nodes to the adjacent group with the largest
 * positive gain. After a pass with moves, rebuildStage contracts each non-empty group into one
 * node, merging parallel edges and turning edges inside a group into self loops. Per-stage edge
 * weights, groups and node-to-group arrays are kept in maps keyed by stage, so assignLabels and
 * labelNodes can map groups back to input nodes through their original-node sets.
 */
package flow.mincost;

import graphlib.base.DataProvider;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.EdgeMap;
import graphlib.base.Graph;
import graphlib.base.Node;
import graphlib.base.NodeCursor;
import graphlib.base.NodeLabeler;
import graphlib.base.NodeMap;
import graphlib.util.StopWatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Groups the nodes of a graph stage by stage. Within a stage nodes are moved greedily to neighboring groups;
 * afterwards the non-empty groups become the nodes of the graph of the next stage.
 */
class MinCostFlowSolver{


	/**
	 * Creates a solver for the specified graph and edge weights.
	 */
	private MinCostFlowSolver(MinCostFlowSupplier mcfSupply, Graph graph, DataProvider weights) {
		this.owner = mcfSupply;
		this.graph = graph;
		members = new ArrayList();
		arcValuesByStage = new HashMap();
		membersByStage = new HashMap();
		nodesByStage = new HashMap();
		stage = 0;
		neighborsByNode = new HashMap();
		objective = 0;
		initialize(weights);
	}

	/**
	 * Package-level entry point; builds stage 0 from the graph and weights through the private
	 * constructor.
	 */
	MinCostFlowSolver(MinCostFlowSupplier mcfSupply, Graph graph, DataProvider weights, AccessTag tag) {
		this(mcfSupply, graph, weights);
	}

	private void initialize(DataProvider weights) {
		// Order matters: loadValues sets arcValues and totalValue, initNodes needs arcValues for
		// node totals, and updatePotentials needs the fresh nodes array.
		loadValues(weights);
		initNodes();
		updatePotentials();
	}

	
	/**
	 * Computes the total weight of the edges at the given node and half the weight of its self loops.
	 * @param node
	 */
	private void computeNodeTotals(Node node){
	    // Self loops appear among both out- and in-edges, so they are summed once on the out side
	    // and skipped on the in side; nodeHalves keeps half their weight for inner weight.
	    // Example: a self loop of 4 and another edge of 3 give nodeSum 7 and half 2.
	    double nodeSum = 0;
	    double selfLoopSum = 0;
		EdgeCursor arcs = node.outEdges();
		while (arcs.ok()) {
			Edge a = arcs.edge();
			double value = arcValues[a.index()];
			nodeSum += value;
			if (a.isSelfLoop()) {
				selfLoopSum += 0.5 * value;
			}
			arcs.next();
		}
		arcs = node.inEdges();
		while (arcs.ok()) {
			Edge a = arcs.edge();
			if (!a.isSelfLoop()) {
				nodeSum += arcValues[a.index()];
			}
			arcs.next();
		}
		nodeSums[node.index()] = nodeSum;
		nodeHalves[node.index()] = selfLoopSum;
	}

	/**
	 * Constructs the new problems on a higher level by building up a new graph and transfering the existing values. 
	 */
	private void rebuildStage() {
		// Incrementing first makes stage-1 the stage just optimized, whose edge weights and
		// node-to-group array are read below.
		stage++;
		membersByStage.put(new Integer(stage), members);
		HashMap nodeMap = new HashMap();
		Graph graph2 = new Graph();
		double[] currentArcValues = (double[]) arcValuesByStage.get(new Integer(stage - 1));
		EdgeMap arcValues2 = graph2.createEdgeMap();
		NodeGroup[] currentNodes = (NodeGroup[]) nodesByStage.get(new Integer(stage-1));
		// Only non-empty groups become nodes, so they are counted first to size the array; groups
		// emptied by moves are dropped.
		int nodeCount = 0;
		Iterator it = members.iterator();
		while(it.hasNext()){
		  int count = NodeGroup.getNodes((NodeGroup)it.next()).size();
		  if(count > 0)
		    nodeCount++;
		}
		nodes = new NodeGroup[nodeCount];
		it = members.iterator();
		while(it.hasNext()){
		  NodeGroup val = (NodeGroup)it.next();
		  if(NodeGroup.getNodes(val).size() > 0){
			Node newNode = graph2.createNode();
			nodes[newNode.index()] = val;
			ArrayList currentNeighbor = new ArrayList();
			for (NodeCursor nodeIt = NodeGroup.getNodes(val).nodes(); nodeIt.ok(); nodeIt.next()){
			  Node node = nodeIt.node();
			  // Records the singleton group the old node got in initNodes of the previous stage;
			  // initNodes of the new stage unions their original nodes.
			  if(currentNodes != null)
				currentNeighbor.add(currentNodes[node.index()]);
	    	  nodeMap.put(node, newNode);
	        }
		    neighborsByNode.put(newNode, currentNeighbor);
		  }
	    }
		// Edges of the old graph are folded into the new one; findArc looks in both directions, so
		// arcs between the same two groups sum into one edge whatever their direction.
		for (EdgeCursor arcs = graph.edges(); arcs.ok(); arcs.next()) {
			Edge arc = arcs.edge();
			Node src = (Node) nodeMap.get(arc.source());
			Node trg = (Node) nodeMap.get(arc.target());
			Edge a = findArc(src, trg);
			if (a == null)
				a = graph2.createEdge(src, trg);
			double capacity = currentArcValues[arc.index()];
			// An edge inside one group becomes part of a self loop and is doubled, because
			// loadValues halves self loops in totalValue. Example: an inner edge of 3 adds 6 to
			// the loop, which still counts 3 toward totalValue.
			if (src.equals(trg) && !arc.isSelfLoop())
				capacity *= 2;
			arcValues2.setDouble(a, arcValues2.getDouble(a) + capacity);
		}
		// From here graph is the contracted graph; initialize builds singleton groups on it.
		graph = graph2;
		initialize(arcValues2);
	}

	private Edge findArc(Node src, Node trg) {
		// Returns an existing edge between the two nodes in either direction, or null.
		Edge e = src.getEdgeTo(trg);
		if (e != null)
			return e;
		return src.getEdgeFrom(trg);
	}

	
	private void loadValues(DataProvider weights){
	  // Self loops count at half weight, matching how a loop counts toward inner weight. Example:
	  // edges 2 and 4 plus a self loop of 6 give 9.
	  totalValue = 0;
	  arcValues = new double[graph.edgeCount()];
	  EdgeCursor arcs = graph.edges();
	  while(arcs.ok()){
		Edge a = arcs.edge();
		double val = weights.getDouble(a);
		arcValues[a.index()] = val;
		if(a.isSelfLoop())
		  val *= 0.5;
		totalValue+=val;
		arcs.next();
	  }
      // Kept per stage so rebuildStage can read the previous stage's weights after arcValues is
      // replaced.
      arcValuesByStage.put(new Integer(stage),arcValues);
	}

	private void initNodes() {
		members.clear();
		int nodeCount = graph.nodeCount();
		nodeSums = new double[nodeCount];
		nodeHalves = new double[nodeCount];
		nodes = new NodeGroup[nodeCount];
		for (NodeCursor nodeIt = graph.nodes(); nodeIt.ok(); nodeIt.next()) {
			Node node = nodeIt.node();
			NodeGroup n = new NodeGroup(null);
			n.add(node);
			nodes[node.index()] = n;
			this.members.add(n);
			// At stage 0 a group's original nodes are its node itself; on later stages they are
			// the union of the original nodes of the previous-stage groups in neighborsByNode, so
			// every group reaches back to input-graph nodes.
			if(stage == 0)
			  NodeGroup.getOriginalNodes(n).add(node);
			else{
			  Iterator it = ((ArrayList)neighborsByNode.get(node)).iterator();
			  while(it.hasNext()){
			    NodeGroup subNode = (NodeGroup)it.next();
			    NodeGroup.getOriginalNodes(n).addAll(NodeGroup.getOriginalNodes(subNode));
			  }
			}
			computeNodeTotals(node);
		}
        // Clones keep this stage's assignment while nodes and members change during optimize; the
        // clones are shallow, so the groups themselves are shared.
        nodesByStage.put(new Integer(stage),nodes.clone());
        membersByStage.put(new Integer(stage),members.clone());
	}

	private void computeObjective(){
	  double obj = 0;
	  Iterator it = members.iterator();
	  while(it.hasNext()){
	    NodeGroup member = (NodeGroup)it.next();
	    // Groups emptied by moves are skipped, and a zero totalValue leaves the score at 0.
	    // Example: one group with inner weight 5 and total weight 10 and totalValue 5 scores 5/5 -
	    // (10/10)^2 = 0.
	    if(totalValue > 0 && NodeGroup.getNodes(member).size() > 0){
	      double myObj = NodeGroup.getInnerWeight(member)/totalValue;
	      double myObj2 = NodeGroup.getTotalWeight(member) / (2*totalValue);
	      myObj -= Math.pow(myObj2, 2);
	      obj += myObj;
	    }
	  }
	  objective = obj;
	}
	
	private void optimize(){
	  // A fresh timer is set on the owner each run; moves stop when its elapsed time passes the
	  // owner's maximum or a stop is requested, checked after each node and after each pass.
	  MinCostFlowSupplier.setTimer(owner, new StopWatch());
	  StopCheck stopCheck = StopCheck.forGraph(graph);
	  for(boolean change = true ; change ; ){
	    change = false;
	    boolean iChange = true;
	    while(iChange){ 
		  iChange = false;
		  NodeCursor nodeIt = graph.nodes();
		  for(;nodeIt.ok();nodeIt.next()){
		    Node node = nodeIt.node();
		    NodeGroup topNode = nodes[node.index()];
		    // Zeroing first leaves the own group's link weight at 0 when the node has no edge into
		    // it; collectNeighbors overwrites it otherwise.
		    NodeGroup.setLinkWeight(topNode, 0);
		    NodeGroup[] neighbors = collectNeighbors(node);
		    // The node leaves its group before gains are compared, so the own group's total no
		    // longer holds the node and both branches below use the same formula.
		    detachNode(node,topNode,NodeGroup.getLinkWeight(topNode));
		    NodeGroup bestNode = topNode;
		    double value = 0;
		    for(int i = 0 ; i < neighbors.length ; i++){
			  NodeGroup subNode = neighbors[i];
			  // collectNeighbors sizes its array by edge count, so when several edges reach one
			  // group the unused tail is null.
			  if(subNode == null)
			    break;
			  double linkWeight = NodeGroup.getLinkWeight(subNode);
			  double nodeSum = nodeSums[node.index()];
			  double gain;
			  if(subNode == topNode){
				// Example: link weight 2, nodeSum 3, group total 4 and totalValue 5 give gain 2 -
				// 12/10 = 0.8.
				gain = linkWeight - nodeSum * NodeGroup.getTotalWeight(subNode) / (2 * totalValue);
			  }else{
				gain = linkWeight - NodeGroup.getTotalWeight(subNode) * nodeSum / (2 * totalValue);
			  }
			  // Only a strictly positive gain beats the start value 0; otherwise the node goes
			  // back to its own group.
			  if(gain > value){
				value = gain;
				bestNode = subNode;
			  }
		    }
	        // The value passed on is the link weight into the chosen group, which attachNode adds
	        // to its inner weight.
	        if(bestNode != topNode)
	          value = NodeGroup.getLinkWeight(bestNode);
	        else
	          value = NodeGroup.getLinkWeight(topNode);
		    attachNode(node,bestNode,value);
		    iChange = iChange || bestNode != topNode;
		    if(MinCostFlowSupplier.getTimer(owner).getElapsedTime() > MinCostFlowSupplier.getMaxTime(owner))
		      break;
		    if(stopCheck.isStopRequested())
		      break;
		  }
		  change = change || iChange;
		  if(MinCostFlowSupplier.getTimer(owner).getElapsedTime() > MinCostFlowSupplier.getMaxTime(owner))
		    break;
		  if(stopCheck.isStopRequested())
		    break;
		  // After a pass that moved any node the groups are contracted into a new stage, and the
		  // loop goes on over the new graph.
		  if(change)
		    rebuildStage();
		}
	  }
	  computeObjective();
	}

	/**
	 * Collects the distinct groups adjacent to the given node over edges that are no self loops and sums up the
	 * weight of the connecting edges per group.
	 */
	private NodeGroup[] collectNeighbors(Node node){
	  // First pass resets link weight and mark of every neighbor group and counts edges, so values
	  // left from earlier nodes never leak in; the second pass sums edge weights per group and
	  // records each group once.
	  int neighborCount = 0;
	  EdgeCursor arcs = node.edges();
	  while(arcs.ok()){
		Edge a = arcs.edge();
		if(!a.isSelfLoop()){
		  NodeGroup neighbor = nodes[a.opposite(node).index()];
		  NodeGroup.setLinkWeight(neighbor,0);
		  NodeGroup.setMarked(neighbor, false);
	      neighborCount++;
		}
		arcs.next();
	  }
	  NodeGroup[] subNodes = new NodeGroup[neighborCount];
	  neighborCount = 0;
	  arcs = node.edges();
	  while(arcs.ok()){
		Edge arc = arcs.edge();
	    if(!arc.isSelfLoop()){
	      NodeGroup neighbor = nodes[arc.opposite(node).index()];
	      NodeGroup.addLinkWeight(neighbor, arcValues[arc.index()]);
	      if(!NodeGroup.isMarked(neighbor)){
	    	subNodes[neighborCount++] = neighbor;
	    	NodeGroup.setMarked(neighbor, true);
	      }
	    }
	    arcs.next();
	  }
	  return subNodes;
	}
	
	private void attachNode(Node node, NodeGroup dstSet,double value){
	  nodes[node.index()] = dstSet;
	  //Update total weight
	  NodeGroup.setTotalWeight(dstSet,NodeGroup.getTotalWeight(dstSet)+nodeSums[node.index()]);
	  //Update inner weight
	  NodeGroup.setInnerWeight(dstSet,NodeGroup.getInnerWeight(dstSet)+value+nodeHalves[node.index()]);
	  dstSet.add(node);
	}

	/**
	 * Subtracts what attachNode adds for the same link weight, so total and inner weights stay
	 * consistent when a node returns to its group.
	 */
	private void detachNode(Node node, NodeGroup srcSet, double value){
      //Update total weight
	  NodeGroup.setTotalWeight(srcSet, NodeGroup.getTotalWeight(srcSet)-nodeSums[node.index()]);
	  //Update inner weight
	  NodeGroup.setInnerWeight(srcSet, NodeGroup.getInnerWeight(srcSet)-value-nodeHalves[node.index()]);
	  // Cleared so the node belongs to no group while gains are compared.
	  nodes[node.index()] = null;
	  srcSet.remove(node);
	}
	
	/**
	 * Accumulates the edge weights at the groups of the edges' end nodes.
	 */
	private void updatePotentials(){
      // Runs right after initNodes, when every group is a singleton, so only self loops take the
      // same-group branch: a loop adds half its weight as inner weight and its weight once to the
      // total, while other edges add their weight to the totals at both ends, matching nodeSums.
      EdgeCursor arcs = graph.edges();
      while(arcs.ok()){
        Edge arc = arcs.edge();
        double value = arcValues[arc.index()];
        Node n1 = arc.source();
        Node n2 = arc.target();
        NodeGroup dst = nodes[n1.index()];
        NodeGroup src = nodes[n2.index()];
        if(src == dst){
          NodeGroup.addInnerWeight(dst, value/2);
        }else{
          NodeGroup.addTotalWeight(src,value);
        }
        NodeGroup.addTotalWeight(dst,value);
        arcs.next();
      }
	}
	
	/**
	 * Assigns to each node the index of its group of the previous stage. 
	 * 
	 * @param labels
	 * @return The number of labels. 
	 */
	private int assignLabels(NodeMap labels){
	  int label = 0;
	  // At stage 0 no entry exists for stage-1, so each node of the current graph gets its own
	  // label; otherwise each listed group gives one label to all its original nodes, and every
	  // group in the list is counted.
	  ArrayList groups = (ArrayList)membersByStage.get(new Integer(stage-1));
	  if(groups != null){
	    Iterator it = groups.iterator();
	    while(it.hasNext()){
	      NodeGroup group = (NodeGroup)it.next();
	      NodeCursor nodeIt = NodeGroup.getOriginalNodes(group).nodes();
	      while(nodeIt.ok()){
	        Node node = nodeIt.node();
	        labels.setInt(node, label);
	        nodeIt.next();
	      }
	      label++;
	    }
	  }else{
		NodeCursor nodeIt = graph.nodes();
		while(nodeIt.ok()){
		  Node node = nodeIt.node();
		  labels.setInt(node, label);
		  label++;
		  nodeIt.next();
		}
	  }
	  return label;
	}
	
	/**
	 * Builds a hierarchy of labels from the groups of all stages and stores it for the nodes of the given graph.
	 * If no group contains all nodes, a common root label is added on top.
	 * 
	 * @param graph The graph to label.
	 * @param providerInstance Receives the label created for each node.
	 */
	private void labelNodes(Graph graph, NodeLabeler providerInstance){
	  // labels holds the topmost label made so far for each node; it starts with the per-node
	  // labels handed to providerInstance.
	  NodeMap labels = graph.createNodeMap();
	  for(NodeCursor nodeIt = graph.nodes();nodeIt.ok();nodeIt.next()){
	    Node node = nodeIt.node();
	    NodeLabel lbl = new NodeLabel(null);
		providerInstance.assign(node, lbl);
		labels.set(node, lbl);
	  }
      int maxLabelSize = 0;
      // Stages are walked upward, so each group label stacks on the labels of earlier stages.
      for(int i = 1 ; i < stage ; i++){
        ArrayList groups = (ArrayList)membersByStage.get(new Integer(i));
        if(groups == null)
          continue;
        Iterator it = groups.iterator();
        while(it.hasNext()){
          NodeGroup group = (NodeGroup)it.next();
          maxLabelSize = Math.max(maxLabelSize, NodeGroup.getOriginalNodes(group).size());
          NodeLabel groupLabel = new NodeLabel(null, true);
          NodeCursor nodeIt = NodeGroup.getOriginalNodes(group).nodes();
          while(nodeIt.ok()){
            Node node = nodeIt.node();
            NodeLabel alreadyLabel = (NodeLabel)labels.get(node);
            NodeLabel myLabel = alreadyLabel.getParent();
            // Several nodes of a group can share one earlier label, so its parent is set only
            // once.
            if(myLabel == null)
              alreadyLabel.setParent(groupLabel);
		    labels.set(node, groupLabel);
		    nodeIt.next();
          }
        }
     }
     // maxLabelSize is the largest original-node set of any group; if none covers every node, a
     // shared root goes above each topmost label still without a parent.
     if(maxLabelSize < graph.nodeCount()){
       NodeLabel root= new NodeLabel(null, true); 
       for(NodeCursor nodeIt = graph.nodes();nodeIt.ok();nodeIt.next()){
         NodeLabel lbl = (NodeLabel)labels.get(nodeIt.node());
         if(lbl.getParent() == null){
           lbl.setParent(root);
         }
       }
	 }
     graph.disposeNodeMap(labels);
	}
	
	/**
	 * Static accessors give other classes of the package access to private state and methods.
	 */
	static double getObjective(MinCostFlowSolver mcfs){
	  return mcfs.objective;
	}
	
	static void labelNodes(MinCostFlowSolver mcfs, Graph g, NodeLabeler lnl){
	  mcfs.labelNodes(g, lnl);
	}
	
	static int assignLabels(MinCostFlowSolver mcfs, NodeMap labels){
	  return mcfs.assignLabels(labels);
	}
	
	static void optimize(MinCostFlowSolver mcfs){
	  mcfs.optimize();
	}

	static ArrayList getMembers(MinCostFlowSolver mcfs){
	  return mcfs.members;
	}

	
	private final MinCostFlowSupplier owner;
    /**
     * Graph of the current stage; rebuildStage replaces it with the contracted graph.
     */
    private Graph graph;
    /**
     * Groups of the current stage, including any emptied by moves.
     */
    private ArrayList members;
    /**
     * Maps each contracted node to the previous-stage groups whose original nodes it covers.
     */
    private HashMap neighborsByNode;
    /**
     * Group of each node of the current graph, by node index.
     */
    private NodeGroup[] nodes;
    private int stage;
    /**
     * These three maps take a stage number to that stage's edge weights, groups and node-to-group
     * array.
     */
    private HashMap arcValuesByStage;
    private HashMap membersByStage;
    private HashMap nodesByStage;
    private double[] arcValues;
    /**
     * Weight of all edges at each node, self loops counted once.
     */
    private double[] nodeSums;
    private double[] nodeHalves;
    /**
     * Edge weight sum with self loops halved; the normalizer in gains and the objective.
     */
    private double totalValue;
    private double objective;
}
