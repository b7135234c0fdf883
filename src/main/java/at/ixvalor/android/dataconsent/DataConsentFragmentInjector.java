/*
 * Assigns the alerter and view model of a DataConsentPreferencesFragment by writing its
 * package-visible fields directly.
 */
package at.ixvalor.android.dataconsent;

import app.text.Alerter;

public final class DataConsentFragmentInjector {

	public static void injectCoordinator(final DataConsentPreferencesFragment fragment, final Alerter coordinator) {

		fragment.alerter = coordinator;
	}

	public static void injectViewModel(final DataConsentPreferencesFragment fragment, final DataConsentViewModel viewModel) {

		fragment.viewModel = viewModel;
	}
}
