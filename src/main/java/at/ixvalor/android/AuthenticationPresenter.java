/*
 * Reads the required "url" string out of a navigation Bundle and keeps it in an immutable holder.
 * The private constructor makes fromBundle the only way to build one, so every instance holds a
 * non-null url.
 */
package at.ixvalor.android;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Arguments of the change-tax-id web screen: the "url" that TaxIdNavigation.ChangeTaxIdWebAction
 * puts into the navigation bundle.
 */
public final class AuthenticationPresenter {

    @NonNull
    private final String url;

    private AuthenticationPresenter(@NonNull String url) {
        this.url = url;
    }

    @NonNull
    public static AuthenticationPresenter fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any read, so the bundle unparcels its values with this
        // app's classes.
        bundle.setClassLoader(AuthenticationPresenter.class.getClassLoader());
        // A missing key and a key holding null are rejected separately, each with its own
        // IllegalArgumentException.
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        return new AuthenticationPresenter(url);
    }

    @NonNull
    public String getUrl() {
        return url;
    }
}
