/*
 * Serializes a request once, wrapped in a MessageWrapper, and posts it to each configured URL in
 * order until one returns HTTP 200. That reply is parsed, and its first response is returned, or
 * thrown as a ProtocolException when it carries an error. A connection, pinning or status failure
 * moves on to the next URL, but a reply that arrives is final. The request's uid picks the client
 * certificate, and the hash at the URL's index serves as its pin.
 */
package com.obvinor.obvinor_sdk.remote;

import android.annotation.SuppressLint;

import com.obvinor.obvinor_sdk.ConfigParameters;
import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.common.Util;

import org.simpleframework.xml.core.Persister;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Sends one request as an XML Message to the Directory Server URLs of the ConfigParameters
 * (the primary first, the secondary when the primary cannot be reached) and reads the reply
 * Message. Over HTTPS the issuer's client certificate ("tls_<uid>") is presented; with
 * certificate pinning on, the server certificate's SHA-256 must match the URL's hash.
 */
public class MessageHandler {

    private static final Logger log = Logger.getLogger(MessageHandler.class);
    /**
     * Applied separately to the connect and to each read.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    private final ConfigParameters configParameters;
    private final Persister persister = new Persister();

    /**
     * Package-private; MessageHandlerFactory creates the instance.
     */
    MessageHandler(ConfigParameters configParameters) {
        this.configParameters = configParameters;
    }

    /**
     * @throws ObviNorException.ProtocolException when the reply carries an error
     * @throws ObviNorException.SDKException when no URL answers or the reply cannot be read
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseResponse> T sendAndReceiveMessage(BaseRequest request) throws ObviNorException {
        String body;
        try {
            // Written before the loop so every URL gets the same body; a write failure ends the
            // call before any network use.
            MessageWrapper wrapper = new MessageWrapper();
            wrapper.setMessage(request);
            StringWriter writer = new StringWriter();
            persister.write(wrapper, writer);
            body = writer.toString();
        } catch (Exception e) {
            throw new ObviNorException.SDKException("Could not write " + request.getClass().getSimpleName(), e);
        }
        String[] urls = configParameters.getDsUrls();
        // Hashes pair with URLs by index; with two URLs and one hash, the second URL is posted
        // with a null pin, which fails the check whenever pinning is on.
        String[] hashes = configParameters.getDsUrlSha256Hashes();
        Exception lastFailure = null;
        for (int i = 0; i < urls.length; i++) {
            // Null or empty entries are skipped, so a blank secondary URL is never contacted.
            if (urls[i] == null || urls[i].isEmpty()) {
                continue;
            }
            String reply;
            try {
                // A null uid from the request means no issuer client certificate is offered.
                reply = post(urls[i], i < hashes.length ? hashes[i] : null, request.getUid(), body);
            } catch (Exception e) {
                // The index is logged from one, so the primary is server 1; the failure is kept as
                // the cause of the final exception.
                log.error("Sending to Directory Server " + (i + 1) + " failed", e);
                lastFailure = e;
                continue;
            }
            // Parse errors and error replies are not retried on the next URL.
            BaseResponse response = read(reply);
            if (response.getError() != null) {
                throw new ObviNorException.ProtocolException(response.getError());
            }
            // The cast is unchecked, so a reply of another response type than the caller expects
            // fails only at the caller's assignment.
            return (T) response;
        }
        // The cause is null when every URL entry was blank or the list was empty.
        throw new ObviNorException.SDKException("No Directory Server reachable", lastFailure);
    }

    private BaseResponse read(String reply) throws ObviNorException {
        try {
            MessageWrapper wrapper = persister.read(MessageWrapper.class, reply);
            // Only the first BaseResponse in the wrapper counts; any other messages are ignored.
            for (Object message : wrapper.getMessages()) {
                if (message instanceof BaseResponse) {
                    return (BaseResponse) message;
                }
            }
        } catch (Exception e) {
            throw new ObviNorException.SDKException("Could not read the reply", e);
        }
        throw new ObviNorException.SDKException("The reply holds no response");
    }

    private String post(String url, String sha256Hash, String uid, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // With no uid the key managers stay null, so SSLContext falls back to its default
                // and no issuer certificate is presented.
                KeyManager[] keyManagers = uid == null ? null : new KeyManager[]{new X509KeyManagerImpl(uid)};
                // With verification on, null leaves the platform's default trust managers in
                // place.
                TrustManager[] trustManagers = configParameters.isVerifyServerCertificate()
                        ? null : new TrustManager[]{new AcceptingTrustManager()};
                // Null randomness makes SSLContext use the default SecureRandom.
                sslContext.init(keyManagers, trustManagers, null);
                https.setSSLSocketFactory(sslContext.getSocketFactory());
                if (!configParameters.isVerifyServerCertificate()) {
                    https.setHostnameVerifier((hostname, session) -> true);
                }
            }
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/xml; charset=utf-8");
            if (connection instanceof HttpsURLConnection && configParameters.isCertificatePinningEnabled()) {
                // Connecting first completes the handshake, because getServerCertificates throws
                // before the connection is open; the pin is therefore checked before any body byte
                // is sent.
                connection.connect();
                checkPin((HttpsURLConnection) connection, sha256Hash);
            }
            try (OutputStream out = connection.getOutputStream()) {
                // Try-with-resources closes the stream once the UTF-8 body is written.
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Only 200 counts as success; any other status, 204 included, becomes an IOException,
            // and the caller tries the next URL.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + status);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs on success and failure alike, releasing the connection.
            connection.disconnect();
        }
    }

    /**
     * Hashes the DER encoding of the first certificate in the chain, the server's own, and
     * compares the hex forms ignoring case. Colons in the configured hash are dropped, so
     * "AB:CD:..." matches "abcd...". A null configured hash always fails.
     */
    private static void checkPin(HttpsURLConnection connection, String sha256Hash) throws Exception {
        Certificate[] chain = connection.getServerCertificates();
        String actual = Util.bytes2Hex(MessageDigest.getInstance("SHA-256").digest(chain[0].getEncoded()));
        if (sha256Hash == null || !actual.equalsIgnoreCase(sha256Hash.replace(":", ""))) {
            throw new java.security.cert.CertificateException("Server certificate does not match the pinned hash");
        }
    }

    /**
     * Used while server certificate verification is off (ConfigParameters' default).
     */
    @SuppressLint("CustomX509TrustManager")
    private static class AcceptingTrustManager implements X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
