// Stand-in for ThreatMetrix (TMX) fraud profiling SDK: its shared log settings (verbose logging on = 1, off = 0).
package com.tortazo.threatmetrix.tmxprofiling;

public final class LogSettings {
    private static final LogSettings INSTANCE = new LogSettings();

    private volatile int verboseLogging;

    private LogSettings() {}

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public void setVerboseLogging(int verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
