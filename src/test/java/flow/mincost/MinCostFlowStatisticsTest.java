/*
 * Checks that reset zeroes the counters, and that toString shows "Time: 0" until saveTime is
 * called and a milliseconds value after it.
 */
package flow.mincost;

import static org.junit.Assert.*;

import org.junit.Test;

public class MinCostFlowStatisticsTest {

	@Test
	public void resetClearsCountsAndTimeShowsOnlyOnceSaved() {
		MinCostFlowStatistics s = new MinCostFlowStatistics();
		s.scalings = 5;
		s.reset();
		s.augmentations = 2;
		s.extractMins = 3;
		String shown = s.toString();
		assertTrue(shown, shown.endsWith("Time: 0\n   Scalings: 0\n   Augmentations : 2\n   ExtractMins: 3"));
		s.saveTime();
		assertTrue(s.toString().matches("(?s).*Time: \\d+ms\n.*"));
	}
}
