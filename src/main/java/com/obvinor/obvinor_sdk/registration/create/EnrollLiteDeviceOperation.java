/*
 * Runs a two-step enrolment. An EnrollRequest with the registration code, device serial and lite
 * method returns the enrolment uid, and an EnrollCommitRequest then carries a CSR and a message
 * public key made under that uid. After the commit, the certificate is stored, the serial number
 * is saved and an MDIssuer is written to the issuer cache. The commit response is returned.
 */
package com.obvinor.obvinor_sdk.registration.create;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.AuthMethod;
import com.obvinor.obvinor_sdk.operation.DSOperation;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;
import com.obvinor.obvinor_sdk.repository.RepositoryFactory;

/**
 * Enrols this device with an issuer by registration code, for "lite" confirmation (device PIN
 * or biometric instead of an SDK PIN): the issuer names the enrolment (uid), the device makes
 * its client key ("tls_<uid>") and message key ("msg_<uid>"), and the commit returns the issuer
 * with the signed client certificate. The issuer is then kept in the issuer cache. Result:
 * the EnrollCommitResponse.
 */
public class EnrollLiteDeviceOperation extends DSOperation {

    private final Context context;
    private final String registrationCode;
    private final boolean biometric;

    public EnrollLiteDeviceOperation(@NonNull Context context, @NonNull String registrationCode, boolean biometric) {
        this.context = context;
        this.registrationCode = registrationCode;
        this.biometric = biometric;
    }

    @Override
    protected boolean isValid() {
        // An empty code counts as invalid, just as null does.
        return registrationCode != null && !registrationCode.isEmpty();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object doRun(MessageHandler messageHandler, String deviceSerialNum) throws ObviNorException {
        // Checked again here so that no request is sent for an invalid code.
        if (!isValid()) {
            throw new ObviNorException.SDKException("Input validation failed");
        }
        EnrollRequest request = new EnrollRequest();
        request.setRegistrationCode(registrationCode);
        request.setSerialNumber(deviceSerialNum);
        // The method is sent as the enum constant's name, LITE_BIOMETRIC or LITE_PIN, chosen by
        // the biometric flag.
        request.setMethod((biometric ? AuthMethod.LITE_BIOMETRIC : AuthMethod.LITE_PIN).name());
        EnrollResponse response = messageHandler.sendAndReceiveMessage(request);
        String uid = response.getUid();
        // The server's serial number wins; when the reply has none, the device's own serial is
        // used for both the commit and the saved setting.
        String serialNumber = response.getSerialNumber() != null ? response.getSerialNumber() : deviceSerialNum;

        EnrollCommitRequest commit = new EnrollCommitRequest();
        commit.setUid(uid);
        commit.setSerialNumber(serialNumber);
        try {
            // Base64.DEFAULT wraps the encoded CSR into lines; any failure while making the key
            // pair or CSR becomes a CryptographyException.
            commit.setCertificateSigningRequest(Base64.encodeToString(
                    keyStoreUtility.generateKeyPairAndCSR(context, uid), Base64.DEFAULT));
        } catch (Exception e) {
            throw new ObviNorException.CryptographyException("CSR failed", e);
        }
        // The message key is created under the same uid, so both keys belong to this enrolment.
        commit.setMessagePublicKey(keyStoreUtility.createMessageKeyPair(context, uid));
        EnrollCommitResponse commitResponse = messageHandler.sendAndReceiveMessage(commit);

        // A missing or empty certificate is skipped rather than stored, and the enrolment is still
        // cached below.
        if (commitResponse.getCertificate() != null && !commitResponse.getCertificate().isEmpty()) {
            try {
                keyStoreUtility.storeCertificate(uid, commitResponse.getCertificate());
            } catch (Exception e) {
                throw new ObviNorException.CryptographyException("Storing the certificate failed", e);
            }
        }
        // The serial number and issuer are saved only after the commit reply arrives, so an
        // exception earlier in the run leaves both caches untouched.
        RepositoryFactory.getSettingsRepository().setSerialNumber(serialNumber);
        MDIssuer issuer = new MDIssuer();
        issuer.setUid(uid);
        // The issuer id is null when the reply has no issuer element.
        issuer.setId(commitResponse.getIssuer() != null ? commitResponse.getIssuer().getId() : null);
        issuer.setAlias(commitResponse.getAlias());
        RepositoryFactory.getIssuerRepository().setIssuer(issuer);
        return commitResponse;
    }
}
