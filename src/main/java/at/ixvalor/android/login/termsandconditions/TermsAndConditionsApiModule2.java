/*
 * Provides the terms-and-conditions API by delegating to TermsAndConditionsApiModule's companion,
 * and throws if that returns null.
 */
package at.ixvalor.android.login.termsandconditions;


import retrofit.RestAdapter;
import dagger.internal.Preconditions;

public final class TermsAndConditionsApiModule2 {
    public static TermsAndConditionsApi provideTermsAndConditionsApi(RestAdapter adapter) {
        return Preconditions.checkNotNullFromProvides(TermsAndConditionsApiModule.Companion.provideApi(adapter));
    }
}
