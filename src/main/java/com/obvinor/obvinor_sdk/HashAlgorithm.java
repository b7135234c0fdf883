package com.obvinor.obvinor_sdk;

/**
 * HMAC algorithms for OTP generation, with their JCE names.
 */
public enum HashAlgorithm {
    SHA1("HmacSHA1"),
    SHA256("HmacSHA256"),
    SHA512("HmacSHA512");

    private final String macName;

    HashAlgorithm(String macName) {
        this.macName = macName;
    }

    public String getMacName() {
        return macName;
    }
}
