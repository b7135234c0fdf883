package appstarts

import app.scheduling.ObserveSchedulerProvider
import app.scheduling.SubscribeSchedulerProvider
import app.usecase.UseCase
import rx.Observable

/**
 * Counts one more app start: reads the stored count and writes it back increased by one.
 */
class AppStartsInteractor(
    private val writer: AppStartsWriter,
    private val reader: AppStartsReader,
    subscribeScheduler: SubscribeSchedulerProvider,
    observeScheduler: ObserveSchedulerProvider
) : UseCase(subscribeScheduler, observeScheduler) {

    @Suppress("UNCHECKED_CAST")
    override fun <T> buildObservable(): Observable<T> =
        Observable.fromCallable {
            val appStarts = reader.read() + 1
            writer.write(appStarts)
            appStarts
        } as Observable<T>
}
