package at.ixvalor.android.core.common.util;

import java.util.Locale;

/**
 * provides the device's default language
 */
public class LocaleProvider {

    /**
     * Returns only the language code. A default locale of de_AT gives "de".
     */
    public String currentLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
