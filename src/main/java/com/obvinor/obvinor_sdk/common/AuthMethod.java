package com.obvinor.obvinor_sdk.common;

/**
 * How the user confirms an operation. The name is part of the stored key aliases
 * ("<uid>-PIN", "<uid>-PIN-iv-key"), so it must not change.
 */
public enum AuthMethod {
    PIN,
    FP,
    OCRA,
    LITE_PIN,
    LITE_BIOMETRIC
}
