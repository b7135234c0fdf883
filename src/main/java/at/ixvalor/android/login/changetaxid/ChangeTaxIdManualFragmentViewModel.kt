/*
 * Turns events pushed by the fragment into one stream of fragment states for manual tax ID entry.
 * Events enter through actions into a relay, and only TaxIdValidator events are used, split by
 * isValid(). Invalid ones map straight to the invalid state. Valid ones become an
 * UpdateTaxIdRequest, run through the injected updateTaxId transformer, and the results become
 * loading, success or error states. Both branches are merged into state, which the fragment
 * subscribes to.
 */
package at.ixvalor.android.login.changetaxid

import androidx.lifecycle.ViewModel
import app.helpers.ObservableFilters
import app.usecase.Result2 as Result
import com.jakewharton.rxrelay.PublishRelay
import rx.functions.Action1
import result.mapping.BooleanFlag
import result.mapping.FragmentValue
import result.mapping.ResultTransformer
import rx.Observable

internal class ChangeTaxIdManualFragmentViewModel(updateTaxId: Observable.Transformer<UpdateTaxIdRequest, Result<Result.Empty>>) : ViewModel() {

    /**
     * A PublishRelay keeps no past value, so events sent before state is subscribed are lost, not
     * replayed.
     */
    private val events = PublishRelay.create<ChangeTaxIdManualEvent>()

    val actions: Action1<ChangeTaxIdManualEvent>
        get() = events.asAction()

    /**
     * Built once when the view model is constructed, so the update pipeline is wired before any
     * event arrives.
     */
    val state: Observable<FragmentValue<ChangeTaxIdManualFragment, BooleanFlag>> =
            Observable.merge(validEvents(updateTaxId), invalidEvents())

    private fun invalidEvents(): Observable<FragmentValue<ChangeTaxIdManualFragment, BooleanFlag>> {
        // A validator failing isValid() never reaches the update call; it only yields the invalid
        // state.
        return events
                .ofType(TaxIdValidator::class.java)
                .filter { validator -> !validator.isValid() }
                .map<FragmentValue<ChangeTaxIdManualFragment, BooleanFlag>> { _ -> ChangeTaxIdManualState.invalid() }
    }

    private fun validEvents(updateTaxId: Observable.Transformer<UpdateTaxIdRequest, Result<Result.Empty>>):
            Observable<FragmentValue<ChangeTaxIdManualFragment, BooleanFlag>> {

        return events
                .ofType(TaxIdValidator::class.java)
                .filter { validator -> validator.isValid() }
                .map<UpdateTaxIdRequest> { validator -> validator.toRequest() }
                .compose(updateTaxId)
                .compose(ObservableFilters.distinct())
                .compose(ResultTransformer.ResultTransformerBuilder.create<Result.Empty, ChangeTaxIdManualFragment, BooleanFlag>(
                        ResultTransformer.ValueMapper { ChangeTaxIdManualState.success() },
                        { ChangeTaxIdManualState.loading() },
                        { error -> ChangeTaxIdManualState.error(error) }
                ))
    }
}
