// Stand-in for ThreatMetrix (TMX) fraud profiling SDK: how a profiling run ended.
package com.tortazo.threatmetrix;

public enum TMXStatusCode {
    /** Profiling ran and its session id is valid. */
    TMX_OK,
    /** profile() was called before init(). */
    TMX_NOT_YET,
    /** The run was cancelled through its handle. */
    TMX_INTERRUPTED
}
