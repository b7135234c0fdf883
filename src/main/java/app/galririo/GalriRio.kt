package app.galririo

import rx.Observable

/**
 * Cache of observables by key, kept across configuration changes (see [obtainGalriRio]): a stream
 * composed with [cache] can be picked up again with [get] after the activity is recreated.
 */
interface GalriRio {
    /**
     * The stream last cached under [key], or [default] when there is none.
     */
    fun <T> get(key: String, default: Observable<T>): CachedObservable<T>

    /**
     * Replays the latest item of the stream to later subscribers and keeps it under [key].
     */
    fun <T> cache(key: String): Observable.Transformer<T, T>
}
