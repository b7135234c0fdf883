/*
 * An immutable, serializable pair of a URL and a string resource id for a title, so one object can
 * be put in an intent or bundle as a Serializable.
 */
package at.ixvalor.android.content.model;

import androidx.annotation.StringRes;

import java.io.Serializable;

public class ContentViewModel implements Serializable {

    private static final long serialVersionUID = 4163569517243577536L;
    public final String url;
    @StringRes
    public final int title;

    public ContentViewModel(String url, int title) {
        this.url = url;
        this.title = title;
    }
}
