package app.feedback;

/**
 * Interface for reporting the different feedback scenarios
 */
public interface FeedbackTracker
{
	/**
	 * Reports any interactions in the "unhappy" case
	 */
	void reportUnhappy();
	
	/**
	 * Reports any interactions in the "happy" case
	 */
	void reportHappy();
	
	/**
	 * Reports the cancel case, alongside the happy and unhappy ones.
	 */
	void cancel();
}
