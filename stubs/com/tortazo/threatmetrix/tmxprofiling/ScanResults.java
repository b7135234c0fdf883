// Stand-in for ThreatMetrix (TMX) fraud profiling SDK: its scan results; MapStats sums up this process's executable memory mappings.
package com.tortazo.threatmetrix.tmxprofiling;

public final class ScanResults {

    private ScanResults() {}

    /** Mapped system files (count, total size), other mapped files (count, total size), whether the JNI library is loaded; -1 when unknown. */
    public static final class MapStats {
        public final int systemLoaded;
        public final int systemLength;
        public final int appLoaded;
        public final int appLength;
        public final boolean jniLoaded;

        public MapStats(int systemLoaded, int systemLength, int appLoaded, int appLength, boolean jniLoaded) {
            this.systemLoaded = systemLoaded;
            this.systemLength = systemLength;
            this.appLoaded = appLoaded;
            this.appLength = appLength;
            this.jniLoaded = jniLoaded;
        }
    }
}
