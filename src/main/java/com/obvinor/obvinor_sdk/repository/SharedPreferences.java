/*
 * Wraps the app's default Android preferences behind one process-wide instance. init must run
 * before getInstance, which returns null until then, and later init calls keep the first instance.
 * The string constants name the stored keys. Writes go through apply, so reads see the new value
 * immediately while the disk write happens in the background.
 */
package com.obvinor.obvinor_sdk.repository;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPreferences {

    public static final String FCM_TOKEN = "fcm_token";
    public static final String LANGUAGE_CODE = "language_code";
    public static final String SETTINGS_LOCALE = "locale_lang";
    public static final String TOKEN_SENT = "token_sent";
    public static final String USE_FINGERPRINT = "use_fingerprint";
    
    private static SharedPreferences instance = null;
    private final android.content.SharedPreferences sharedPreferences;

    public static synchronized SharedPreferences getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new SharedPreferences(context);
        }
    }

    private SharedPreferences(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns false when the key has never been stored.
     */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return sharedPreferences.getBoolean(key, defaultVal);
    }

    /**
     * Returns def when the key is absent.
     */
    public String getString(String key, String def) {
        return sharedPreferences.getString(key, def);
    }

    public void setBoolean(String key, boolean val) {
        android.content.SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(key, val);
        ed.apply();
    }

    public void setString(String key, String val) {
        android.content.SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString(key, val);
        ed.apply();
    }
}
