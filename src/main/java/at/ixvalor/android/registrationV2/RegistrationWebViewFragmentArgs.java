/*
 * Carries the single required string key_argument_uri for the registration web view between a
 * Bundle and a typed getter. The Builder and fromBundle both refuse a null value, and fromBundle
 * also refuses a missing key. toBundle writes the value back under the same key, so its output
 * passes fromBundle. Values live in a private map that only the constructors and fromBundle fill.
 */
package at.ixvalor.android.registrationV2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RegistrationWebViewFragmentArgs implements NavArgs {
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("key_argument_uri", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"key_argument_uri\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public RegistrationWebViewFragmentArgs build() {
            return new RegistrationWebViewFragmentArgs(this.arguments);
        }
    }

    private RegistrationWebViewFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the builder's entries into a new map owned by this instance.
     */
    private RegistrationWebViewFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Returns only once a non-null string is stored. A missing key and a null value throw
     * IllegalArgumentException with different messages.
     */
    @NonNull
    public static RegistrationWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RegistrationWebViewFragmentArgs registrationWebViewFragmentArgs = new RegistrationWebViewFragmentArgs();
        // Set before the read, so the bundle unparcels with this class's loader.
        bundle.setClassLoader(RegistrationWebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("key_argument_uri")) {
            String string = bundle.getString("key_argument_uri");
            if (string != null) {
                registrationWebViewFragmentArgs.arguments.put("key_argument_uri", string);
                return registrationWebViewFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"key_argument_uri\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"key_argument_uri\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RegistrationWebViewFragmentArgs registrationWebViewFragmentArgs = (RegistrationWebViewFragmentArgs) obj;
        // Key presence is compared before the value, so an instance lacking the key never equals
        // one holding it.
        if (this.arguments.containsKey("key_argument_uri") != registrationWebViewFragmentArgs.arguments.containsKey("key_argument_uri")) {
            return false;
        }
        return getKeyArgumentUri() == null ? registrationWebViewFragmentArgs.getKeyArgumentUri() == null : getKeyArgumentUri().equals(registrationWebViewFragmentArgs.getKeyArgumentUri());
    }

    @NonNull
    public String getKeyArgumentUri() {
        return (String) this.arguments.get("key_argument_uri");
    }

    @Override
    public int hashCode() {
        // Example: a null value gives 31 + 0 = 31; otherwise the result is 31 plus the string's
        // hash.
        return 31 + (getKeyArgumentUri() != null ? getKeyArgumentUri().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written only when present, which holds for every instance from the Builder or
        // fromBundle.
        if (this.arguments.containsKey("key_argument_uri")) {
            bundle.putString("key_argument_uri", (String) this.arguments.get("key_argument_uri"));
        }
        return bundle;
    }

    @Override
    public String toString() {
        return "RegistrationWebViewFragmentArgs{keyArgumentUri=" + getKeyArgumentUri() + "}";
    }
}
