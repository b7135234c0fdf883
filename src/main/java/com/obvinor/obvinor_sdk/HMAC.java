/*
 * Computes an HMAC with a JCE Mac and reduces it to a fixed-length decimal code by dynamic
 * truncation.
 */
package com.obvinor.obvinor_sdk;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC with dynamic truncation to a decimal code (RFC 4226 section 5.3).
 */
final class HMAC {

    private static final int[] DIGITS_POWER = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};

    private HMAC() {
    }

    static byte[] hmac(HashAlgorithm algorithm, byte[] key, byte[] text) throws Exception {
        Mac mac = Mac.getInstance(algorithm.getMacName());
        mac.init(new SecretKeySpec(key, "RAW"));
        return mac.doFinal(text);
    }

    /**
     * @return the code, left-padded with zeros to codeDigits digits
     */
    static String calculate(HashAlgorithm algorithm, byte[] key, byte[] text, int codeDigits) throws Exception {
        byte[] hash = hmac(algorithm, key, text);
        // The low four bits of the last byte choose where the four bytes read start, 0..15.
        int offset = hash[hash.length - 1] & 0xf;
        // The top bit is masked off, so the 31-bit result is never negative.
        int binary = ((hash[offset] & 0x7f) << 24)
                | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8)
                | (hash[offset + 3] & 0xff);
        // codeDigits indexes the powers-of-ten table, so it must be 0..8; with 6 digits and a
        // value of 1000123 the remainder is 123, padded to 000123.
        StringBuilder result = new StringBuilder(Integer.toString(binary % DIGITS_POWER[codeDigits]));
        while (result.length() < codeDigits) {
            result.insert(0, "0");
        }
        return result.toString();
    }
}
