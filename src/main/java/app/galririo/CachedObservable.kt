package app.galririo

import rx.Observable

/**
 * A stream handed out by [GalriRio.get].
 */
class CachedObservable<T>(val observable: Observable<T>)
