/*
 * Single entry point for running SDK operations. execute checks the operation against the
 * OperationChecker, gives it the shared KeyStoreUtility and, for a BSOperation, the issuer cache,
 * then queues it on one worker thread. Because that executor has one thread, operations run one at
 * a time in the order they were submitted.
 */
package com.obvinor.obvinor_sdk.operation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.Callback;
import com.obvinor.obvinor_sdk.KeyStoreUtility;
import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.remote.MessageHandlerFactory;
import com.obvinor.obvinor_sdk.repository.IssuerCacheRepository;
import com.obvinor.obvinor_sdk.repository.SettingsCacheRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs operations one after another on a worker thread; callbacks are called on that thread.
 */
public class OperationExecutor {

    private static final Logger log = Logger.getLogger(OperationExecutor.class);

    private final MessageHandlerFactory messageHandlerFactory;
    private final OperationChecker operationChecker;
    private final SettingsCacheRepository settingsCacheRepository;
    private final KeyStoreUtility keyStoreUtility;
    private final IssuerCacheRepository issuerCacheRepository;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    OperationExecutor(MessageHandlerFactory messageHandlerFactory, OperationChecker operationChecker,
                      SettingsCacheRepository settingsCacheRepository, KeyStoreUtility keyStoreUtility,
                      IssuerCacheRepository issuerCacheRepository) {
        this.messageHandlerFactory = messageHandlerFactory;
        this.operationChecker = operationChecker;
        this.settingsCacheRepository = settingsCacheRepository;
        this.keyStoreUtility = keyStoreUtility;
        this.issuerCacheRepository = issuerCacheRepository;
    }

    public void execute(@NonNull final Operation operation, @Nullable final Callback callback) {
        // A refused operation never reaches the worker thread, so its error callback runs on the
        // caller's thread before execute returns.
        if (!operationChecker.isAllowed(operation)) {
            log.error(operation.getClass().getSimpleName() + " is not enabled");
            if (callback != null) {
                callback.onError(new ObviNorException.SDKException("Operation not enabled"));
            }
            return;
        }
        // Set before queueing, so these are in place when runWithCallback starts on the worker
        // thread.
        operation.setKeyStoreUtility(keyStoreUtility);
        if (operation instanceof BSOperation) {
            ((BSOperation) operation).setIssuerCacheRepository(issuerCacheRepository);
        }
        // The message handler and serial number are looked up when the task runs, not when it is
        // queued, so a change made in between is picked up; the delay passed is 0.
        executor.execute(() -> operation.runWithCallback(messageHandlerFactory.getMessageHandler(),
                settingsCacheRepository.getSerialNumber(), callback, 0));
    }
}
