/*
 * Empty final class with no members.
 */
package com.obvinor.obvinor_sdk.fingerprint;

public final class FingerprintConstants {
}
