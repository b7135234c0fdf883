/*
 * Static factory that exposes the package-private DataConsentViewModel constructor outside the
 * package.
 */
package at.ixvalor.android.dataconsent;


import app.workflow.status.StatusProcessor;
import app.workflow.status.StatusSourceBuilder;

public final class DataConsentViewModelProvider {

	public static DataConsentViewModel create(
			final StatusProcessor statusProcessor,
			final StatusSourceBuilder consentStatusSource) {

		return new DataConsentViewModel(statusProcessor, consentStatusSource);
	}
}
