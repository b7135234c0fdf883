package at.ixvalor.android.login;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.KeyValueStore;
import country.CountryProvider;

public class SharedPreferencesUserInfoStore implements UserInfoStore, CountryProvider {

    private final KeyValueStore preferences;

    /*package*/ SharedPreferencesUserInfoStore(KeyValueStore preferences) {
        this.preferences = preferences;
    }

    /**
     * indicates whether this is first time login
     *
     * @return whether user is new.
     */
    @Override
    public boolean isNewUser() {
        // New only when neither key is stored, so saving just the name or just the code marks the
        // user as not new.
        return !preferences.contains("key_user_name") && !preferences.contains("key_country_code");
    }

    @Override
    public void saveUserName(@NonNull String name) {
        preferences.putString("key_user_name", name);
    }

    @Override
    public void saveCountryCode(@NonNull String code) {
        preferences.putString("key_country_code", code);
    }

    /** The code saved by saveCountryCode, or null when none is saved. */
    @Override
    public String getCountryCode() {
        return preferences.contains("key_country_code") ? preferences.getStringOrEmpty("key_country_code") : null;
    }
}
