/*
 * Builds the terms-of-service PDF address from a fixed base, the locale's stored filename and a
 * .pdf ending.
 */
package app.legal

import app.terms.TosUrlProvider
import rx.Observable
import java.util.Locale

class TosPdfUrlProvider(
    private val tosFilenameDataStore: TosFilenameStore
) : TosUrlProvider {
    override fun urlFor(locale: Locale): Observable<String> {
        // Observable.just takes the finished string, so the filename lookup runs at call time.
        return Observable.just(BASE_PDF_URL + tosFilenameDataStore.filenameFor(locale) + PDF_ENDING)
    }

    private companion object {
        val BASE_PDF_URL = "https://www.tos-host.example/fileadmin/B2C/App/AGB/"
        val PDF_ENDING = ".pdf"
    }
}
