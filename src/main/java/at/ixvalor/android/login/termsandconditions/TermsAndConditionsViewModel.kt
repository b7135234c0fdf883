/*
 * Events pushed through actions go into a relay. Accept events become requests, which are run by
 * the injected transformer. Each result is then mapped to an idle, loading or error value for the
 * fragment.
 */
package at.ixvalor.android.login.termsandconditions

import rx.functions.Action1
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay.PublishRelay
import dagger.hilt.android.lifecycle.HiltViewModel
import app.helpers.ObservableFilters
import javax.inject.Inject
import result.mapping.BooleanFlag
import result.mapping.FragmentValue
import result.mapping.ResultTransformer
import rx.Observable
import app.usecase.Result2

@HiltViewModel
class TermsAndConditionsViewModel @Inject constructor(
    acceptTermsAndConditions: Observable.Transformer<AcceptTermsAndConditionsRequest, Result2<Result2.Empty>>,
) : ViewModel() {
    /**
     * Keeps no history and cannot carry an error, so the state stream never fails from this
     * source.
     */
    private val eventSubject = PublishRelay.create<TermsEvent>()
    val state: Observable<FragmentValue<TermsAndConditionsFragment, BooleanFlag>> =
        eventSubject.ofType(AcceptEvent::class.java)
            .map { it.createRequest() }
            .compose(acceptTermsAndConditions)
            .compose(ObservableFilters.distinct())
            .compose(
                ResultTransformer.ResultTransformerBuilder.create<Result2.Empty, TermsAndConditionsFragment, BooleanFlag>(
                    ::loadedState,
                    ::loadingState,
                    ::errorState,
                ),
            )

    /**
     * Exposes only the push side of the relay, so callers cannot subscribe to raw events.
     */
    val actions: Action1<TermsEvent>
        get() = eventSubject.asAction()

    private fun loadedState(result: Result2.Empty) = TermsAndConditionsPresenter.idle()

    private fun loadingState() = TermsAndConditionsPresenter.loading()

    private fun errorState(e: Throwable?) = TermsAndConditionsPresenter.error(e!!)
}
