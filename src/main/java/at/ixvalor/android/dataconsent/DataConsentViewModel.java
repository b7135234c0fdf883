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

	private final PublishRelay<DataConsentEvent> consentRelay = PublishRelay.create();

	/*package*/ DataConsentViewModel(final StatusProcessor statusProcessor, final StatusSourceBuilder consentStatusSource) {

		results = Observable.merge(
				this.buildInitialConsent(consentStatusSource),

				this.buildConsentActions(statusProcessor),

				this.buildRevokedActions(statusProcessor)
		);
	}

	private Observable<FragmentValue<DataConsentPreferencesFragment, BooleanFlag>> buildConsentActions(final StatusProcessor statusProcessor) {

		return this.consentRelay.ofType(ConsentGivenEvent.class)
				.map(ConsentGivenEvent::flags)
				.switchMap(statusProcessor::process)
				.compose(ObservableFilters.distinct())
				.compose(ResultTransformer.ResultTransformerBuilder.create(DataConsentViewModel::successResult, ConsentResultMapper::inProgress, ConsentResultMapper::failure));
	}

	private Observable<FragmentValue<DataConsentPreferencesFragment, BooleanFlag>> buildInitialConsent(final StatusSourceBuilder consentStatusSource) {

		return Observable.defer(consentStatusSource::build).compose(ResultTransformer.ResultTransformerBuilder.create(ConsentResultMapper::initialState, ConsentResultMapper::inProgress, ConsentResultMapper::failure));
	}

	private static FragmentValue successResult(final Result2.Empty r) {

		return ConsentResultMapper.consentGiven();
	}

	private static FragmentValue failureResult(final Result2.Empty r) {

		return ConsentResultMapper.consentRevoked();
	}

	private Observable<FragmentValue<DataConsentPreferencesFragment, BooleanFlag>> buildRevokedActions(final StatusProcessor statusProcessor) {

		return this.consentRelay.ofType(ConsentRevokedEvent.class)
				.map(ConsentRevokedEvent::flags)
				.switchMap(statusProcessor::process)
				.compose(ObservableFilters.distinct())
				.compose(ResultTransformer.ResultTransformerBuilder.create(DataConsentViewModel::failureResult, ConsentResultMapper::inProgress, ConsentResultMapper::failure));
	}

	public Action1<DataConsentEvent> consentStates() {

		return this.consentRelay.asAction();
	}
}
