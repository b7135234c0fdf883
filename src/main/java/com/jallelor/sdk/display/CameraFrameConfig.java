/*
 * Stores a frame's width, height and Orientation, and each accessor also steps one or both static
 * counters modulo 128. The counters are static, so every instance shares them, and the branch a
 * call takes depends on all earlier calls in the process.
 */
package com.jallelor.sdk.display;

import com.jallelor.sdk.cameray.Orientation;

public final class CameraFrameConfig {
    // Rolling counters; their parity selects which guarded branch runs.
    private static int stateSeed = 1;
    private static int stateCache = 0;
    private Orientation orientation;
    private int height;
    private int width;

    public final void setSize(int width, int height) {
        int seed = stateSeed;
        // Both fields are assigned before the parity check, so they hold the new size on either
        // branch. From the initial seed of 1, the counter is 22, which is even, and stateCache
        // becomes 22.
        this.width = width;
        this.height = height;
        int counter = seed + 21;
        stateCache = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public final void setOrientation(Orientation orientation) {
        // Continuing that example, seed becomes 51 and the counter 138, which is even, so
        // stateCache becomes 10.
        int seed = (stateCache + 29) % 128;
        stateSeed = seed;
        this.orientation = orientation;
        int counter = seed + 87;
        stateCache = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public final Orientation getOrientation() {
        int seed = stateSeed;
        Orientation orientation = this.orientation;
        stateCache = (seed + 13) % 128;
        return orientation;
    }

    public final int getHeight() {
        int cache = stateCache;
        int height = this.height;
        int counter = cache + 123;
        stateSeed = counter % 128;
        if (counter % 2 == 0) {
            int unused = 14 / 0;
        }
        return height;
    }

    public final int getWidth() {
        int counter = stateCache + 39;
        stateSeed = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this.width;
    }
}
