/*
 * Reads a cached Google sign-in account from the "com.google.android.gms.signin"
 * shared-preferences file through one process-wide instance. getInstance creates that instance
 * lazily under a static lock. getSignedInAccount does two lookups: it reads the default-account
 * value, then reads the entry keyed by "googleSignInAccount:" plus that value. It hands the stored
 * string to GoogleSignInAccount.zab. Each read goes through getPreference, which holds the
 * per-instance lock.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.google.android.gms.common.internal.Preconditions;

import org.json.JSONException;

/**
 * Reads the stored Google sign-in account from shared preferences.
 */
public class GoogleSignInCache {

    @Nullable
    private static GoogleSignInCache instance;

    /**
     * Guards the null check and assignment of instance, so concurrent first calls create a single
     * object.
     */
    private static final Lock instanceLock = new ReentrantLock();

    private final Lock lock = new ReentrantLock();

    private final SharedPreferences preferences;

    @VisibleForTesting
    GoogleSignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @NonNull
    public static GoogleSignInCache getInstance(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();

        GoogleSignInCache googleSignInCache;
        try {
            if (instance == null) {
                // The application context is used so the long-lived singleton does not keep the
                // caller's activity alive.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }

            googleSignInCache = instance;
        } finally {
            instanceLock.unlock();
        }

        return googleSignInCache;
    }

    private static final String buildKey(String key, String ownerId) {
        // For example, key "googleSignInAccount" with owner "42" gives "googleSignInAccount:42".
        return key + ":" + ownerId;
    }

    @Nullable
    public GoogleSignInAccount getSignedInAccount() {
        String defaultAccount = getPreference ("defaultGoogleSignInAccount");
        // A null or empty default value means no account was stored, and the method returns null.
        if(!TextUtils.isEmpty(defaultAccount)){
            String authAccount = getPreference(buildKey("googleSignInAccount", defaultAccount));

            if(authAccount != null){
                try {
                    return GoogleSignInAccount.zab(authAccount);
                } catch (JSONException e){
                    // An unparseable stored account counts as no signed-in account.
                }
            }
        }

        return null;
    }

    @Nullable
    protected final String getPreference(@NonNull String key) {
        // Unlocking in finally releases the lock even if getString throws.
        lock.lock();

        String preference;
        try {
            preference = preferences.getString(key, null);
        } finally {
            lock.unlock();
        }

        return preference;
    }

}
