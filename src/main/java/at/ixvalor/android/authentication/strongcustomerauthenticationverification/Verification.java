/*
 * Immutable answer to a verification request: the token plus whether it was accepted. accept and
 * decline are the public ways to build one, and @Keep protects its fields from code shrinking.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class Verification {

    public final String token;
    public final boolean accepted;


    Verification(String token, boolean accepted) {
        this.token = token;
        this.accepted = accepted;
    }


    @NonNull
    public static Verification accept(@NonNull String token) {
        return new Verification(token, true);
    }

    @NonNull
    public static Verification decline(@NonNull String token) {
        return new Verification(token, false);
    }
}
