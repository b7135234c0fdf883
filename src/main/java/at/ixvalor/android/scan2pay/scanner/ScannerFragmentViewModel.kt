/*
 * Turns scanned barcode values into view states for ScannerFragment. Values come in through
 * actions, pass through the payment validator and a distinct filter, and are then mapped by
 * ResultTransformer to a redirect, idle or error state, with the tracker notified of success or
 * failure. states is built once, and each new subscriber gets an idle state before any results.
 */
package at.ixvalor.android.scan2pay.scanner

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay.PublishRelay
import rx.Observable
import app.helpers.ObservableFilters
import rx.functions.Action1
import tracking.Tracker
import result.mapping.BooleanFlag
import result.mapping.FragmentValue
import result.mapping.ResultTransformer

class ScannerFragmentViewModel(
  paymentTransactionValidator: PaymentTransactionValidator,
  private val tracker: Tracker
) : ViewModel() {

  private val events: PublishRelay<ScannedValue> = PublishRelay.create()
  private val states = scan2PayEvents(paymentTransactionValidator)
    .startWith(ScannerViewState.idle())

  /**
   * Each access wraps the same relay, so every action the fragment pushes goes into the single
   * pipeline built in states.
   */
  internal val actions: Action1<ScannedValue> get() = events.asAction()
  val state: Observable<FragmentValue<ScannerFragment, BooleanFlag>> get() = states

  private fun scan2PayEvents(paymentTransactionValidator: PaymentTransactionValidator): Observable<FragmentValue<ScannerFragment, BooleanFlag>> {
    return events
      .ofType(ScannedValue::class.java)
      .map { it.value }
      .compose(paymentTransactionValidator)
      .compose(ObservableFilters.distinct())
      .compose(ResultTransformer.ResultTransformerBuilder.create<String, ScannerFragment, BooleanFlag>(
        { paymentReference ->
          tracker.trackScanSuccess()
          // The reference is force-unwrapped, so a null success value throws here instead of
          // redirecting.
          ScannerViewState.redirect(paymentReference!!)
        },
        { ScannerViewState.idle() },
        { e ->
          tracker.trackScanError(e.toString())
          // The error's toString is sent to tracking before the error state is built.
          ScannerViewState.error(e!!)
        }
      ))

  }
}
