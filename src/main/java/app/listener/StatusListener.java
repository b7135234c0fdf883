package app.listener;

import androidx.annotation.NonNull;

/**
 * call-back interface for showing status messages
 */
public interface StatusListener {
	/**
	 * shows a status message
	 *
	 * @param message the message to show
	 */
	void showMessage(@NonNull final String message);

	/**
	 * reset all status information
	 */
	void reset();
}
