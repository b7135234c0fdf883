/*
 * Sends each acceptance request as a PUT call and reports its progress as results: an empty
 * placeholder first, then the empty success value. A failed call becomes an error result rather
 * than ending the outer stream.
 */
package at.ixvalor.android.login.termsandconditions

import rx.Observable
import app.scheduling.CombinedSchedulerProvider
import app.usecase.Result2

class AcceptTermsAndConditions(
    private val schedulers: CombinedSchedulerProvider,
    private val api: TermsAndConditionsApi,
) : Observable.Transformer<AcceptTermsAndConditionsRequest, Result2<Result2.Empty>> {
    override fun call(o: Observable<AcceptTermsAndConditionsRequest>): Observable<Result2<Result2.Empty>> {
        // switchMap drops a pending call when a newer request arrives.
        return o.switchMap { request ->
            api.update(request!!)
                .map { Result2.EMPTY }
                .startWith(Result2.newEmpty<Result2.Empty>())
                .onErrorReturn { e -> Result2.ofError(e) }
                .compose(schedulers.schedulersTransformer())
        }
    }
}
