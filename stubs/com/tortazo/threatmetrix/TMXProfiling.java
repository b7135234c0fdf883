// Stand-in for ThreatMetrix (TMX) fraud profiling SDK: one shared instance; a profiling run makes a fresh local session id (no device data is collected or sent).
package com.tortazo.threatmetrix;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TMXProfiling");
        t.setDaemon(true);
        return t;
    });
    private volatile TMXConfig config;
    private volatile boolean locationServicesPaused;

    private TMXProfiling() {}

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    /** Runs in the background and ends with TMX_OK, or TMX_NOT_YET when init() has not run. */
    public TMXProfilingHandle profile(TMXEndNotifier notifier) {
        TMXProfilingHandle handle = new TMXProfilingHandle(UUID.randomUUID().toString().replace("-", ""), notifier);
        executor.execute(() -> handle.finish(config != null ? TMXStatusCode.TMX_OK : TMXStatusCode.TMX_NOT_YET));
        return handle;
    }

    public void pauseLocationServices(boolean pause) {
        locationServicesPaused = pause;
    }
}
