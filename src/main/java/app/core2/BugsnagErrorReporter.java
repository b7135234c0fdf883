/*
 * Sends each handled throwable to Bugsnag as a report with warning severity.
 */
package app.core2;

import androidx.annotation.NonNull;

import com.bugsnag.android.Severity;

public class BugsnagErrorReporter implements ErrorHandler2 {

	@Override
	public void handle(@NonNull final Throwable exception) {
		com.bugsnag.android.Bugsnag.notify(exception, report-> {
			report.setSeverity(Severity.WARNING);
			// Returning true lets Bugsnag send the report.
			return true;
		});
	}
}
