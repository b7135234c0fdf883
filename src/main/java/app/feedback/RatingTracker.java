package app.feedback;

/**
 * Interface for reporting that the user went on to rate the app
 */
public interface RatingTracker
{
	/**
	 * Reports the step from the "happy" screen to the app store rating
	 */
	void reportNavigateToRateApp();
}
