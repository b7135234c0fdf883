/*
 * Looks up one cookie's value for a URL from the WebView CookieManager by splitting its cookie
 * string on semicolons. getPskToken reads psc_token this way.
 */
package app.helpers;

import android.webkit.CookieManager;

import at.ixvalor.android.core.common.util.EmailValidator;

import java.util.regex.Pattern;

public class CookieReader {
    private static final Pattern SEPARATOR = Pattern.compile(";");

    private String findCookie(String cookieName, String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        if (!EmailValidator.isNullOrEmpty(cookie)) {
            for (String pair : SEPARATOR.split(cookie)) {
                pair = pair.trim();
                // Matching the name plus '=' skips cookies such as psc_token2. When no pair
                // matches, the literal not_found is returned instead of null.
                if (pair.startsWith(cookieName + "=")) {
                    return pair.replace(cookieName + "=", "");
                }
            }
        }

        return "not_found";
    }

    public String getPskToken(String homeAppUrl) {
        return findCookie("psc_token", homeAppUrl);
    }
}
