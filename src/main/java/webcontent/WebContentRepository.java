package webcontent;

import at.ixvalor.android.content.domain.web.WebContentType;

import java.util.Locale;

import rx.d_2;

/**
 * Loads WebContent for one type and locale. LoadWebContentUseCase passes the resolver's current
 * locale.
 */
public interface WebContentRepository {
    d_2<WebContent> loadContent(WebContentType type, Locale locale);
}
