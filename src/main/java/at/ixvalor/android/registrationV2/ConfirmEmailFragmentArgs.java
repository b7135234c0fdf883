/*
 * Carries the two strings the email-confirmation screen needs, registrationReference and
 * verificationCode, between a Bundle and typed getters. fromBundle reads and validates a Bundle,
 * the nested builder makes an instance from two strings, and toBundle writes the entries back
 * under the same keys, so a bundle from toBundle passes fromBundle again. Each instance keeps its
 * values in a private map that only the constructors and fromBundle fill. equals, hashCode and
 * toString read the values through the getters.
 */
package at.ixvalor.android.registrationV2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmEmailFragmentArgs implements NavArgs {
    /**
     * Keyed by the bundle key names. Whether a key is present is tracked apart from its value, and
     * both equals and toBundle check it.
     */
    private final HashMap arguments = new HashMap();

    private ConfirmEmailFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so the new instance does not share the builder's map.
     */
    private ConfirmEmailFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Checks registrationReference before verificationCode, so when both are missing the error
     * names registrationReference. An absent key and a key holding null throw
     * IllegalArgumentException with different messages. On success both strings are in the map, so
     * the getters return non-null.
     */
    @NonNull
    public static ConfirmEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConfirmEmailFragmentArgs confirmEmailFragmentArgs = new ConfirmEmailFragmentArgs();
        // Set before any value is read, so the bundle unparcels with this class's loader.
        bundle.setClassLoader(ConfirmEmailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("registrationReference")) {
            String string = bundle.getString("registrationReference");
            if (string != null) {
                confirmEmailFragmentArgs.arguments.put("registrationReference", string);
                if (bundle.containsKey("verificationCode")) {
                    String string2 = bundle.getString("verificationCode");
                    if (string2 != null) {
                        confirmEmailFragmentArgs.arguments.put("verificationCode", string2);
                        return confirmEmailFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"verificationCode\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"verificationCode\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"registrationReference\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"registrationReference\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getRegistrationReference() {
        return (String) this.arguments.get("registrationReference");
    }

    @NonNull
    public String getVerificationCode() {
        return (String) this.arguments.get("verificationCode");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Only keys present in the map are written, so an instance from fromBundle or the builder
        // always yields both strings.
        if (this.arguments.containsKey("registrationReference")) {
            bundle.putString("registrationReference", (String) this.arguments.get("registrationReference"));
        }
        if (this.arguments.containsKey("verificationCode")) {
            bundle.putString("verificationCode", (String) this.arguments.get("verificationCode"));
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConfirmEmailFragmentArgs confirmEmailFragmentArgs = (ConfirmEmailFragmentArgs) obj;
        // Presence of each key is compared before its value, so an instance lacking a key differs
        // from one holding it.
        if (this.arguments.containsKey("registrationReference") != confirmEmailFragmentArgs.arguments.containsKey("registrationReference")) {
            return false;
        }
        if (getRegistrationReference() == null ? confirmEmailFragmentArgs.getRegistrationReference() != null : !getRegistrationReference().equals(confirmEmailFragmentArgs.getRegistrationReference())) {
            return false;
        }
        if (this.arguments.containsKey("verificationCode") != confirmEmailFragmentArgs.arguments.containsKey("verificationCode")) {
            return false;
        }
        return getVerificationCode() == null ? confirmEmailFragmentArgs.getVerificationCode() == null : getVerificationCode().equals(confirmEmailFragmentArgs.getVerificationCode());
    }

    @Override
    public int hashCode() {
        // Example: with both values null the result is (0 + 31) * 31 + 0 = 961. The
        // registrationReference hash is scaled by 31, so swapping the two strings usually changes
        // the result.
        return (((getRegistrationReference() != null ? getRegistrationReference().hashCode() : 0) + 31) * 31) + (getVerificationCode() != null ? getVerificationCode().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ConfirmEmailFragmentArgs{registrationReference=" + getRegistrationReference() + ", verificationCode=" + getVerificationCode() + "}";
    }

    public static final class ConfirmEmailFragmentArgsBuilder {
        private final HashMap arguments;

        /**
         * Rejects null at run time even though the parameters are annotated. registrationReference
         * is checked first.
         */
        public ConfirmEmailFragmentArgsBuilder(@NonNull String str, @NonNull String str2) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("registrationReference", str);
                if (str2 != null) {
                    hashMap.put("verificationCode", str2);
                    return;
                }
                throw new IllegalArgumentException("Argument \"verificationCode\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"registrationReference\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ConfirmEmailFragmentArgs build() {
            return new ConfirmEmailFragmentArgs(this.arguments);
        }
    }
}
