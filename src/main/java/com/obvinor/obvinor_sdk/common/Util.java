package com.obvinor.obvinor_sdk.common;

/**
 * Hex conversions used for stored keys and OTP counters.
 */
public final class Util {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Util() {
    }

    public static String bytes2Hex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * An odd-length string is read as if it had a leading "0".
     */
    public static byte[] hexStr2Bytes(String hex) {
        String padded = (hex.length() % 2 == 0) ? hex : "0" + hex;
        byte[] bytes = new byte[padded.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(padded.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
