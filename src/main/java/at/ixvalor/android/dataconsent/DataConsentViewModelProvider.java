package at.ixvalor.android.dataconsent;

import bi.f_2;

import app.workflow.status.StatusProcessor;
import app.workflow.status.StatusSourceBuilder;

public final class DataConsentViewModelProvider implements f_2 {

	public static DataConsentViewModel create(
			final StatusProcessor statusProcessor,
			final StatusSourceBuilder consentStatusSource) {

		return new DataConsentViewModel(statusProcessor, consentStatusSource);
	}
}
