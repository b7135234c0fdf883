/*
 * Abstracts where consent is kept; implementations emit whether consent exists.
 */
package at.ixvalor.android.authentication.dataconsent;

import androidx.annotation.NonNull;

import rx.Observable;

public interface ConsentStore {
    @NonNull
    Observable<Boolean> hasConsent();
}
