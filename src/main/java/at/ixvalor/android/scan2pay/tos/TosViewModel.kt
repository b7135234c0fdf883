/*
 * Turns UI events pushed through actions into screen states for TosFragment. Events enter a
 * PublishRelay, are split by type and mapped to TosPresenter states, and each new subscriber to
 * state first receives the idle state.
 */
package at.ixvalor.android.scan2pay.tos

import rx.functions.Action1
import androidx.lifecycle.ViewModel
import at.ixvalor.android.scan2pay.KeyValueStore
import com.jakewharton.rxrelay.PublishRelay
import rx.Observable
import result.mapping.BooleanFlag
import result.mapping.FragmentValue

class TosViewModel(private val storage: KeyValueStore) : ViewModel() {
    private val eventRelay: PublishRelay<Any> = PublishRelay.create()

    val state: Observable<FragmentValue<TosFragment, BooleanFlag>> = Observable.merge(
        tosEvents(), infoEvents(), acceptEvents()
    ).startWith(
        TosPresenter.idleState()
    )

    private fun tosEvents(): Observable<FragmentValue<TosFragment, BooleanFlag>> =
        eventRelay.ofType(TosContentAction::class.java)
            .map { TosPresenter.tosActivityState() }

    private fun infoEvents(): Observable<FragmentValue<TosFragment, BooleanFlag>> =
        eventRelay.ofType(TosCloseAction::class.java).map { TosPresenter.scan2PayContentState() }

    private fun acceptEvents(): Observable<FragmentValue<TosFragment, BooleanFlag>> =
        eventRelay.ofType(AcceptEvent::class.java).map {
            // This runs inside map, so acceptance is stored once per accept event for each active
            // subscriber of state, before the close state is emitted.
            storage.acceptTermsAndConditions()
            TosPresenter.closeState()
        }

    val actions: Action1<Any>
        get() = eventRelay.asAction()
}
