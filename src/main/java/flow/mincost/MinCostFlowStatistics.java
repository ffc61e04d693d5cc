package flow.mincost;

import graphlib.util.StopWatch;

/**
	 * Statistics of a min cost flow computation. 
	 * 
	 */
class MinCostFlowStatistics{
	
	int scalings;
	
	int augmentations;
	
	int extractMins;
	
	private String elapsedTime;
	
	private StopWatch timer = new StopWatch();
	
	/**
	 * Resets the statistics.
	 */
	public void reset(){
		scalings = 0;
		augmentations = 0;
		extractMins = 0;
		elapsedTime = "0";
		// Restarting here makes the elapsed time count from this reset.
		timer.reset();
		timer.start();
	}
	
	/**
	 * Saves the elapsed time.
	 */
	public void saveTime(){
		// toString shows the time saved here, or "0" if nothing was saved since reset.
		elapsedTime = timer.toString();
	}
	
	public String toString(){
	  return "\nMinCostFlow-Statistics:\n   Time: "+elapsedTime+"\n   Scalings: "+scalings+"\n   Augmentations : "+augmentations+"\n   ExtractMins: "+extractMins;
	}
	
}
