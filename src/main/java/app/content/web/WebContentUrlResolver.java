/*
 * Turns a content type and locale into the address of an in-app web page and hands it out as a
 * one-item stream. The static table gives each type a path segment. buildUrl joins the site base,
 * the locale's language, that segment and an inapp=1 query. loadContent wraps the result together
 * with its type.
 */
package app.content.web;

import androidx.annotation.NonNull;

import at.ixvalor.android.content.domain.web.WebContentType;

import java.util.EnumMap;
import java.util.Locale;

import rx.Observable;

import webcontent.WebContent;
import webcontent.WebContentRepository;

public class WebContentUrlResolver implements WebContentRepository {
    private static final EnumMap<WebContentType, String> pathsByType = new EnumMap<>(WebContentType.class);
    static {
        pathsByType.put(WebContentType.SCAN2PAY, "inapp-scan2pay/");
        pathsByType.put(WebContentType.FAQ, "inapp-help/");
        pathsByType.put(WebContentType.DATA_PROTECTION, "inapp-data-protection/");
        pathsByType.put(WebContentType.IMPRINT, "inapp-imprint/");
        pathsByType.put(WebContentType.GOOGLE_PAYMENT, "inapp-googlemobile/");
        pathsByType.put(WebContentType.IBAN_FEE_INFO, "inapp-iban-card-fees-and-limits/");
        pathsByType.put(WebContentType.CONTACT_US, "inapp-contact/");
        pathsByType.put(WebContentType.SUPPORTING_YOUR_NEEDS, "inapp-supporting-your-needs/");
    }

    /**
     * For a German locale and FAQ the tail is de/inapp-help/?inapp=1, and a type missing from the
     * table puts the text null into the path. Lowercasing with Locale.ENGLISH keeps the result
     * independent of the device's case rules.
     */
    private String buildUrl(final WebContentType contentType, final Locale locale) {
        return "https://www.prepaid-vouchers.example/"
                + locale.getLanguage().toLowerCase(Locale.ENGLISH) + "/"
                + pathsByType.get(contentType)
                + "?inapp=1";
    }

    @NonNull
    @Override
    public Observable<WebContent> loadContent(@NonNull final WebContentType contentType, @NonNull final Locale locale) {
        return Observable.just(new WebContent(buildUrl(contentType, locale), contentType));
    }
}
