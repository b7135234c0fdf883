/*
 * Lazily creates a single PollingService on the first call and hands that same instance to every
 * later caller.
 */
package com.obvinor.obvinor_sdk.polling;

import android.content.Context;

import com.obvinor.obvinor_sdk.operation.OperationExecutor;
import com.obvinor.obvinor_sdk.repository.IssuerCacheRepository;

/**
 * Holds the one PollingService.
 */
public final class PollingServiceFactory {

    private static PollingService instance;

    private PollingServiceFactory() {
    }

    /**
     * Synchronized so that concurrent first calls build only one service; once it exists, the
     * arguments of later calls are not used.
     */
    public static synchronized PollingService getInstance(Context context, OperationExecutor operationExecutor,
                                                          String languageCode, IssuerCacheRepository issuerCacheRepository) {
        if (instance == null) {
            instance = new PollingService(operationExecutor, languageCode, issuerCacheRepository);
        }
        return instance;
    }
}
