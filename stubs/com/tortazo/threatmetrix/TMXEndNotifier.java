// Stand-in for ThreatMetrix (TMX) fraud profiling SDK: told once when a profiling run ends.
package com.tortazo.threatmetrix;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
