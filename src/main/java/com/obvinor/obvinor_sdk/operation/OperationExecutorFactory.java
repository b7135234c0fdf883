/*
 * Creates the OperationExecutor once from the given dependencies and hands out that same instance.
 * Every caller therefore shares one worker thread and queue, and operations from all callers run
 * in submission order. The executor's constructor is package-private, so code outside the package
 * obtains it here.
 */
package com.obvinor.obvinor_sdk.operation;

import com.obvinor.obvinor_sdk.KeyStoreUtility;
import com.obvinor.obvinor_sdk.remote.MessageHandlerFactory;
import com.obvinor.obvinor_sdk.repository.IssuerCacheRepository;
import com.obvinor.obvinor_sdk.repository.SettingsCacheRepository;

/**
 * Holds the one OperationExecutor of the service.
 */
public class OperationExecutorFactory {

    private final OperationExecutor operationExecutor;

    public OperationExecutorFactory(MessageHandlerFactory messageHandlerFactory, OperationChecker operationChecker,
                                    SettingsCacheRepository settingsCacheRepository, KeyStoreUtility keyStoreUtility,
                                    IssuerCacheRepository issuerCacheRepository) {
        this.operationExecutor = new OperationExecutor(messageHandlerFactory, operationChecker,
                settingsCacheRepository, keyStoreUtility, issuerCacheRepository);
    }

    public OperationExecutor getOperationExecutor() {
        return operationExecutor;
    }
}
