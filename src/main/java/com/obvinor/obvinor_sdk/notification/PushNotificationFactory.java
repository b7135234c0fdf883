/*
 * Builds one PushNotification at construction and returns that same instance from
 * getPushNotification each time. Code outside the package gets it only through this class, because
 * the PushNotification constructor is package-private.
 */
package com.obvinor.obvinor_sdk.notification;

import com.obvinor.obvinor_sdk.operation.OperationExecutor;
import com.obvinor.obvinor_sdk.repository.IssuerCacheRepository;

/**
 * Holds the service's push receiver.
 */
public class PushNotificationFactory {

    private final PushNotification pushNotification;

    public PushNotificationFactory(IssuerCacheRepository issuerCacheRepository, OperationExecutor operationExecutor) {
        this.pushNotification = new PushNotification(issuerCacheRepository, operationExecutor);
    }

    public PushNotification getPushNotification() {
        return pushNotification;
    }
}
