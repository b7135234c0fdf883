// Stand-in for ThreatMetrix (TMX) fraud profiling SDK: a running profiling; cancel() stops it.
package com.tortazo.threatmetrix;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TMXProfilingHandle {
    private final String sessionID;
    private final TMXEndNotifier notifier;
    private final AtomicBoolean done = new AtomicBoolean();

    TMXProfilingHandle(String sessionID, TMXEndNotifier notifier) {
        this.sessionID = sessionID;
        this.notifier = notifier;
    }

    /** Ends the run as interrupted unless it has already ended. */
    public void cancel() {
        finish(TMXStatusCode.TMX_INTERRUPTED);
    }

    /** Tells the notifier, once only. */
    void finish(TMXStatusCode status) {
        if (done.compareAndSet(false, true) && notifier != null) notifier.complete(new Result(sessionID, status));
    }

    public static final class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}
