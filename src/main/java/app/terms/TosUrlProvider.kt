package app.terms

import rx.Observable
import java.util.Locale

/** Gives the address of the terms-of-service document for a locale. */
interface TosUrlProvider {
    fun urlFor(locale: Locale): Observable<String>
}
