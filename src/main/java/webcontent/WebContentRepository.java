/*
 * Loads web content of a given type for a locale as an Observable.
 */
package webcontent;

import at.ixvalor.android.content.domain.web.WebContentType;

import java.util.Locale;

import rx.Observable;

public interface WebContentRepository {
    Observable<WebContent> loadContent(WebContentType type, Locale locale);
}
