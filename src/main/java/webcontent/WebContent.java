/*
 * Immutable pair of a content title and its WebContentType; both fields are public and final, and
 * either may be null.
 */
package webcontent;

import at.ixvalor.android.content.domain.web.WebContentType;

public class WebContent {

    public final String title;
    public final WebContentType contentType;

    public WebContent(String title, WebContentType contentType) {
        this.title = title;
        this.contentType = contentType;
    }
}
