/*
 * Base for operations that answer a server message, such as approval, with an authentication
 * proof. A subclass's doRun calls process with its own request type. process validates the inputs
 * and checks the PIN length. It builds the OTP through keyStoreUtility, or passes the fingerprint
 * code as it is, and signs the message's sign data with the issuer key from the key store. It then
 * attaches a MessageInfo naming the message and sends the request. The message leaves messageRepo
 * on success or on server codes "12" and "25". process returns null, so outcomes are reported only
 * through exceptions.
 */
package com.obvinor.obvinor_sdk.message;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.AuthMethod;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.registration.BSIssuer;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

import java.security.KeyStore;
import java.security.Signature;

import org.bouncycastle.util.encoders.Base64;

abstract class ProcessMessageOperation extends MessageOperation {

    private static final Logger log = Logger.getLogger(ProcessMessageOperation.class);

    private final Context appContext;

    private final AuthMethod authMethod;
    private final String authCode;
    private final String challenge;
    private final MDMessage message;

    ProcessMessageOperation(MDIssuer issuer,
                             MDMessage message,
                             AuthMethod authMethod,
                             String authCode,
                             @Nullable String challenge,
                             Context context) {
        super(issuer);

        this.appContext = context;
        this.authCode = authCode;
        this.authMethod = authMethod;
        this.challenge = challenge;
        this.message = message;
    }

    /**
     * Signs the sign data with the key store entry aliased "msg_" plus the issuer uid, using
     * SHA256withRSA, and returns the Base64 signature. Any failure, including a missing entry or
     * null sign data, becomes a CryptographyException.
     */
    private String signMessage(MDMessage message) throws ObviNorException {
        try {
            KeyStore keyStore = keyStoreUtility.getKeyStore();
            KeyStore.Entry entry = keyStore.getEntry("msg_" + message.getIssuer().getUid(), null);

            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
            signature.update(message.getSignData().getBytes());

            String rv = Base64.toBase64String(signature.sign());
            log.debug("Signature: " + rv);

            return rv;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ObviNorException.CryptographyException(e.getMessage());
        }
    }

    @Override
    protected boolean isValid() {
        if (this.issuer == null) {
            log.error("Issuer is empty");
            return false;
        }

        if (this.message == null) {
            log.error("Message is empty");
            return false;
        }

        if (this.message.issuer == null) {
            log.error("Message's issuer is empty");
            return false;
        }

        if (!this.issuer.getId().equals(this.message.issuer.getId())) {
            log.error("Message issuer does not match. Should not happen.");
            // A mismatch is only logged; the message is still treated as valid
        }

        return true;
    }

    protected Object process(MessageHandler msgHandler,
                             String serialNumber,
                             ProcessMessageRequest request) throws ObviNorException {
        if (!isValid()) {
            throw new ObviNorException.SDKException("Input validation failed");
        }

        if (this.authMethod == AuthMethod.PIN) {
            // A PIN must be 1 to 32 characters: "" fails, 32 characters pass, 33 fail; other
            // methods skip this check.
            if (this.authCode.length() < 1 || this.authCode.length() > 32) {
                throw new ObviNorException.SDKException("PIN should be 1-32 characters long");
            }
        }

        request.setUid(this.issuer.getUid());
        request.setSerialNumber(serialNumber);

        // Generate OTP from the auth code unless fingerprint is used; for fingerprint the auth code is sent as is
        try {
            request.setOtp(this.authMethod != AuthMethod.FP ? this.keyStoreUtility.generateOTP(this.appContext, this.authCode, this.issuer.getUid(), this.authMethod, this.challenge) : this.authCode);
        } catch (Exception e) {
            throw new ObviNorException.CryptographyException("Error generating OTP", e);
        }

        // Sent as the enum constant's name, for example "PIN".
        request.setMethod(this.authMethod.name());

        request.setSignature(signMessage(this.message)); // throws ObviNorException on failure

        // Built from the message's stored issuerId, not from this operation's issuer.
        BSIssuer issuer = new BSIssuer();
        issuer.setId(this.message.getIssuerId());

        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setId(this.message.getMessageId());
        messageInfo.setIssuer(issuer);
        messageInfo.setContentType(this.message.getContentType());
        messageInfo.setLanguageCode(this.message.getLanguageCode());

        request.setMessage(messageInfo);

        try {
            // The response is discarded; only whether an exception is thrown matters.
            msgHandler.sendAndReceiveMessage(request);

            // If no exception took place, delete a message from repository
            this.messageRepo.deleteMessage(this.message.getMessageId());
        } catch (ObviNorException.ProtocolException e) {
            log.error("Error while executing " + request.getClass().getSimpleName() + ": ", e);
            // Codes are compared as strings without case; any other protocol error leaves the
            // message cached.
            if (e.getECode().equalsIgnoreCase("12") ||
                    e.getECode().equalsIgnoreCase("25")) {
                // For these error codes the message is removed from the cache as well
                this.messageRepo.deleteMessage(this.message.getMessageId());
            }

            // Rethrown after the cleanup, so the caller still sees the failure.
            throw e;
        } catch (ObviNorException e) {
                log.error("Error while executing " + request.getClass().getSimpleName() + ": ",
                    e);
            throw e;
        }

        // Success is signalled only by returning without an exception.
        return null;
    }
}
