/*
 * Turns the extras of the intent built by ConfirmEmailV2Activity.createIntent into
 * ConfirmEmailFragmentArgs, reading the same two keys that method writes.
 */
package at.ixvalor.android.registrationV2;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ConfirmEmailIntentParser {

    @NonNull
    public static ConfirmEmailFragmentArgs fromIntent(@NonNull Intent intent) {
        // Missing extras, or a missing value under either key, end in a NullPointerException
        // before the builder runs.
        String registrationReference = Objects.requireNonNull(
                intent.getExtras())
                .getString("key_extra_registration_reference");
        Objects.requireNonNull(registrationReference);
        String verificationCode = Objects.requireNonNull(
                intent.getExtras())
                .getString("key_extra_confirm_code");
        Objects.requireNonNull(verificationCode);
        return new ConfirmEmailFragmentArgs.ConfirmEmailFragmentArgsBuilder(registrationReference, verificationCode).build();
    }
}
