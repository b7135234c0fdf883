package com.obvinor.obvinor_sdk;

/**
 * Time-based one-time password generator (RFC 6238).
 */
public interface OATHtotp {

    /**
     * @param T time in milliseconds
     */
    String generateTOTP(byte[] secret, long T, int length, HashAlgorithm algorithm) throws Exception;
}
