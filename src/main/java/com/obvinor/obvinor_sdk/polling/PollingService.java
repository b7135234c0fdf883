/*
 * Periodic fetch of pending messages. start schedules poll on a private single-thread scheduler.
 * Each poll only queues one GetMessageOperation per cached issuer on the OperationExecutor, with
 * no message id and no callback, so the network work happens on the executor's thread. start and
 * stop are synchronized around the shared task field, so only one schedule is active at a time.
 */
package com.obvinor.obvinor_sdk.polling;

import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.message.GetMessageOperation;
import com.obvinor.obvinor_sdk.operation.OperationExecutor;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.repository.IssuerCacheRepository;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * While started, asks every enrolled issuer for pending messages at a fixed interval; new ones
 * land in the message cache.
 */
public class PollingService {

    private static final Logger log = Logger.getLogger(PollingService.class);

    private final OperationExecutor operationExecutor;
    private final String languageCode;
    private final IssuerCacheRepository issuerCacheRepository;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> task;

    PollingService(OperationExecutor operationExecutor, String languageCode, IssuerCacheRepository issuerCacheRepository) {
        this.operationExecutor = operationExecutor;
        this.languageCode = languageCode;
        this.issuerCacheRepository = issuerCacheRepository;
    }

    /**
     * Polls at once and then every intervalMillis; a running poll is restarted.
     */
    public synchronized void start(int intervalMillis) {
        stop();
        log.debug("Polling every " + intervalMillis + " ms");
        // Fixed delay means each poll starts intervalMillis after the previous poll returned;
        // scheduleWithFixedDelay throws for an interval of zero or less.
        task = scheduler.scheduleWithFixedDelay(this::poll, 0, intervalMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (task != null) {
            // false lets a poll already in progress finish; any operations it has queued still
            // run.
            task.cancel(false);
            task = null;
        }
    }

    private void poll() {
        for (MDIssuer issuer : issuerCacheRepository.getIssuers()) {
            operationExecutor.execute(new GetMessageOperation(issuer, languageCode, null), null);
        }
    }
}
