/*
 * Builds the OCRA message from the suite string and the given parts and hands it to
 * HMAC.calculate: the suite's second field picks the hash and digit count, the third decides which
 * parts are included and how long each is, and each included part is padded, turned into bytes and
 * laid out in fixed order after the suite and a zero byte.
 */
package com.obvinor.obvinor_sdk;

import java.math.BigInteger;

/**
 * OCRA challenge-response codes (RFC 6287). Counter, question, password, session information
 * and timestamp are hex strings (the question may be given in its hex form); null leaves a part
 * out when the suite does not name it.
 */
class OCRAImpl {

    String generateOCRA(String ocraSuite, byte[] key, String counter, String question,
                        String password, String sessionInformation, String timeStamp) throws Exception {
        // The suite needs at least three colon-separated fields; for OCRA-1:HOTP-SHA1-6:QN08 the
        // function is HOTP-SHA1-6 and the data input qn08.
        String cryptoFunction = ocraSuite.split(":")[1];
        String dataInput = ocraSuite.split(":")[2].toLowerCase();
        String hashName = cryptoFunction.toLowerCase();
        // Anything not naming sha512 or sha256 falls back to SHA1.
        HashAlgorithm algorithm = hashName.contains("sha512") ? HashAlgorithm.SHA512
                : hashName.contains("sha256") ? HashAlgorithm.SHA256 : HashAlgorithm.SHA1;
        // The digits after the last hyphen; HOTP-SHA1-6 gives 6.
        int codeDigits = Integer.parseInt(cryptoFunction.substring(cryptoFunction.lastIndexOf("-") + 1));

        int counterLength = 0;
        int questionLength = 0;
        int passwordLength = 0;
        int sessionInformationLength = 0;
        int timeStampLength = 0;

        if (dataInput.startsWith("c")) {
            counter = leftPad(counter, 16);
            counterLength = 8;
        }
        // A question fills 128 bytes: its hex is padded on the right with zeros to 256 characters,
        // unlike the other parts, which are padded on the left.
        if (dataInput.startsWith("q") || dataInput.contains("-q")) {
            questionLength = 128;
            StringBuilder q = new StringBuilder(question);
            while (q.length() < 256) {
                q.append("0");
            }
            question = q.toString();
        }
        // The password is a hash of the given size in bytes (SHA-1 20, SHA-256 32, SHA-512 64).
        if (dataInput.contains("psha1")) {
            passwordLength = 20;
        } else if (dataInput.contains("psha256")) {
            passwordLength = 32;
        } else if (dataInput.contains("psha512")) {
            passwordLength = 64;
        }
        if (passwordLength > 0) {
            password = leftPad(password, passwordLength * 2);
        }
        if (dataInput.contains("s064")) {
            sessionInformationLength = 64;
        } else if (dataInput.contains("s128")) {
            sessionInformationLength = 128;
        } else if (dataInput.contains("s256")) {
            sessionInformationLength = 256;
        } else if (dataInput.contains("s512")) {
            sessionInformationLength = 512;
        }
        if (sessionInformationLength > 0) {
            sessionInformation = leftPad(sessionInformation, sessionInformationLength * 2);
        }
        if (dataInput.startsWith("t") || dataInput.contains("-t")) {
            timeStamp = leftPad(timeStamp, 16);
            timeStampLength = 8;
        }

        byte[] suiteBytes = ocraSuite.getBytes("US-ASCII");
        // For OCRA-1:HOTP-SHA1-6:QN08 this is 23 suite bytes, one zero byte and 128 question
        // bytes, 152 in all.
        byte[] msg = new byte[suiteBytes.length + 1 + counterLength + questionLength + passwordLength
                + sessionInformationLength + timeStampLength];
        System.arraycopy(suiteBytes, 0, msg, 0, suiteBytes.length);
        msg[suiteBytes.length] = 0x00;
        int position = suiteBytes.length + 1;
        position = put(msg, position, counter, counterLength);
        position = put(msg, position, question, questionLength);
        position = put(msg, position, password, passwordLength);
        position = put(msg, position, sessionInformation, sessionInformationLength);
        put(msg, position, timeStamp, timeStampLength);

        return HMAC.calculate(algorithm, key, msg, codeDigits);
    }

    private static String leftPad(String hex, int length) {
        StringBuilder s = new StringBuilder(hex);
        while (s.length() < length) {
            s.insert(0, "0");
        }
        return s.toString();
    }

    private static int put(byte[] msg, int position, String hex, int length) {
        if (length > 0) {
            // The leading 10 keeps leading zero bytes and the sign positive; index 0 holds that
            // 0x10 byte and is skipped.
            byte[] bytes = new BigInteger("10" + hex, 16).toByteArray();
            System.arraycopy(bytes, 1, msg, position, length);
        }
        return position + length;
    }
}
