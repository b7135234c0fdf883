package app.galririo

import android.util.LruCache
import rx.Observable

/**
 * [GalriRio] holding at most as many streams as the given [LruCache] allows; the least recently
 * used is dropped first.
 */
class LruGalriRio(private val streams: LruCache<String, Observable<*>>) : GalriRio {

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, default: Observable<T>): CachedObservable<T> =
        CachedObservable(streams.get(key) as Observable<T>? ?: default)

    override fun <T> cache(key: String): Observable.Transformer<T, T> = Observable.Transformer { upstream ->
        upstream.replay(1).autoConnect().also { streams.put(key, it) }
    }
}
