/*
 * Exposes certificate renewal as a DSOperation by handing all of the work to a
 * RenewCertificateOperationCore built from the same issuer, context and key store helper.
 */
package com.obvinor.obvinor_sdk.certificate;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.KeyStoreUtility;
import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.operation.DSOperation;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

public class RenewCertificateOperation extends DSOperation{

    private RenewCertificateOperationCore core;

    public RenewCertificateOperation(@NonNull MDIssuer issuer, @NonNull Context appContext, @NonNull KeyStoreUtility keyStoreUtility) throws Exception {
        core = new RenewCertificateOperationCore(issuer, appContext, keyStoreUtility);
    }

    /**
     * The data string is passed on unchanged, and the core uses it as the serial number of the
     * certificate being renewed.
     */
    @Override
    protected Object doRun(MessageHandler messageHandler, String data) throws ObviNorException {
        return core.doRun(messageHandler, data);
    }
}
