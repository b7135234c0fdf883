/*
 * Merges three streams into results: the initial consent status, and one stream each for
 * navigate-up and back-pressed events posted through consentStates. Each event is turned into
 * preferences and run through the status processor. switchMap drops a pending run when a newer
 * event of the same kind arrives. ResultTransformer maps each outcome to a fragment state; success
 * leads to the finished state on navigate-up and to the closed state on back.
 */
package at.ixvalor.android.dataconsent;

import androidx.lifecycle.ViewModel;

import com.jakewharton.rxrelay.PublishRelay;

import app.helpers.ObservableFilters;

import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;
import result.mapping.ResultTransformer;

import rx.Observable;

import app.workflow.status.StatusProcessor;
import app.workflow.status.StatusSourceBuilder;

import app.usecase.Result2;
import rx.functions.Action1;

public class DataConsentViewModel extends ViewModel {

	final Observable<FragmentValue<DataConsentPreferencesFragment, BooleanFlag>> results;

	/**
	 * A PublishRelay does not replay, so events pushed before results is subscribed reach no
	 * stream and are lost.
	 */
	private final PublishRelay<DataConsentEvent> consentRelay = PublishRelay.create();

	/*package*/ DataConsentViewModel(final StatusProcessor statusProcessor, final StatusSourceBuilder consentStatusSource) {

		// Merge subscribes to all three streams when results is subscribed and forwards their
		// emissions interleaved as they arrive.
		results = Observable.merge(
				this.buildInitialConsent(consentStatusSource),

				this.buildConsentActions(statusProcessor),

				this.buildRevokedActions(statusProcessor)
		);
	}

	private Observable<FragmentValue<DataConsentPreferencesFragment, BooleanFlag>> buildConsentActions(final StatusProcessor statusProcessor) {

		// ofType keeps only navigate-up events, leaving back-pressed events to
		// buildRevokedActions.
		return this.consentRelay.ofType(OnNavigateUpEvent.class)
				.map(OnNavigateUpEvent::toPreferences)
				.switchMap(statusProcessor::create)
				.compose(ObservableFilters.distinct())
				.compose(ResultTransformer.ResultTransformerBuilder.create(DataConsentViewModel::successResult, DataConsentState::loadingState, DataConsentState::errorState));
	}

	private Observable<FragmentValue<DataConsentPreferencesFragment, BooleanFlag>> buildInitialConsent(final StatusSourceBuilder consentStatusSource) {

		// Defer calls build only at subscription, once per subscriber, so the status is loaded
		// when the fragment starts listening.
		return Observable.defer(consentStatusSource::build).compose(ResultTransformer.ResultTransformerBuilder.create(DataConsentState::preferencesState, DataConsentState::loadingState, DataConsentState::errorState));
	}

	/**
	 * The empty result carries no data; success simply ends in the finished state.
	 */
	private static FragmentValue successResult(final Result2.Empty r) {

		return DataConsentState.finishedState();
	}

	private static FragmentValue failureResult(final Result2.Empty r) {

		return DataConsentState.closedState();
	}

	private Observable<FragmentValue<DataConsentPreferencesFragment, BooleanFlag>> buildRevokedActions(final StatusProcessor statusProcessor) {

		return this.consentRelay.ofType(OnBackPressedEvent.class)
				.map(OnBackPressedEvent::toPreferences)
				.switchMap(statusProcessor::create)
				.compose(ObservableFilters.distinct())
				.compose(ResultTransformer.ResultTransformerBuilder.create(DataConsentViewModel::failureResult, DataConsentState::loadingState, DataConsentState::errorState));
	}

	/**
	 * The returned action pushes each given event into the relay, feeding both event streams.
	 */
	public Action1<DataConsentEvent> consentStates() {

		return this.consentRelay.asAction();
	}
}
