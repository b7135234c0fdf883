/*
 * Contract for storing a token string and reading it back.
 */
package auth;

import androidx.annotation.NonNull;

public interface TokenHolder {

    void setToken(@NonNull String value);

    @NonNull
    String getToken();
}
