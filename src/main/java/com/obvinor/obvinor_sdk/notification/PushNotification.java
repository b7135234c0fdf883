package com.obvinor.obvinor_sdk.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.Callback;
import com.obvinor.obvinor_sdk.message.GetMessageOperation;
import com.obvinor.obvinor_sdk.operation.OperationExecutor;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.repository.IssuerCacheRepository;

import java.util.Locale;
import java.util.Map;

/**
 * Receives the SDK's push messages: a push naming an enrolled issuer ("uid") fetches the
 * message it announces ("messageId") into the message cache.
 */
public class PushNotification {

    private final IssuerCacheRepository issuerCacheRepository;
    private final OperationExecutor operationExecutor;

    PushNotification(IssuerCacheRepository issuerCacheRepository, OperationExecutor operationExecutor) {
        this.issuerCacheRepository = issuerCacheRepository;
        this.operationExecutor = operationExecutor;
    }

    /**
     * @return false when the push names no enrolled issuer
     */
    public boolean onMessageReceived(@NonNull Map<String, String> data, @Nullable Callback callback) {
        String uid = data.get("uid");
        MDIssuer issuer = uid == null ? null : issuerCacheRepository.getIssuer(uid);
        if (issuer == null) {
            return false;
        }
        operationExecutor.execute(new GetMessageOperation(issuer, Locale.getDefault().getLanguage(),
                data.get("messageId")), callback);
        return true;
    }
}
