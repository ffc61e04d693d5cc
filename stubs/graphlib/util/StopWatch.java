// Stand-in for the outside graph library's stop watch.
package graphlib.util;

/** Measures the time since it was started; runs from construction. */
public class StopWatch {

	private long begin = System.nanoTime();
	private boolean running = true;

	/** Stops the watch; the elapsed time is 0 until it is started again. */
	public void reset() {
		running = false;
	}

	public void start() {
		begin = System.nanoTime();
		running = true;
	}

	/** Milliseconds since the start, 0 while stopped. */
	public long getElapsedTime() {
		return running ? (System.nanoTime() - begin) / 1000000 : 0;
	}

	public String toString() {
		return getElapsedTime() + "ms";
	}
}
