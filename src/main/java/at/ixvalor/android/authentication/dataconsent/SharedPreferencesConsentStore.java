/*
 * Answers the consent question from shared preferences, with the three key names resolved from
 * string resources through the context. The value is read anew on each subscription, so a later
 * subscriber sees keys written after the store was created.
 */
package at.ixvalor.android.authentication.dataconsent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import at.ixvalor.android.StringResources;

import rx.Observable;

public class SharedPreferencesConsentStore implements ConsentStore {

    private final SharedPreferences preferences;
    private final Context context;

    @SuppressLint("CommitPrefEdits")
    SharedPreferencesConsentStore(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    @NonNull
    @Override
    public Observable<Boolean> hasConsent() {
        // defer postpones the read until subscription; without it the keys would be checked once,
        // when hasConsent is called.
        return Observable.defer(this::consentSingle);
    }

    private Observable consentSingle() {
        return Observable.just(hasStoredConsent());
    }

    // consent counts as given once all three preference keys are stored
    private Boolean hasStoredConsent() {
        return preferences.contains(context.getString(StringResources.firstConsentKey)) &&
                preferences.contains(context.getString(StringResources.secondConsentKey)) &&
                preferences.contains(context.getString(StringResources.thirdConsentKey));
    }
}
