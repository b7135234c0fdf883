/*
 * Two-valued enum, SMS or EMAIL, whose names @Keep preserves during code shrinking.
 */
package at.ixvalor.android.core.common.authentication;

import androidx.annotation.Keep;

@Keep
public enum MfaOtpChallenge {
    SMS,
    EMAIL
}
