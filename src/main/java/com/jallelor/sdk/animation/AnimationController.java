/*
 * Drives a pair of float arrays forward and back with FloatArrayAnimation. reset() plays a 1000 ms
 * run from startValues to endValues. start() plays the reverse run, whose duration comes from
 * setStartTime or else a 1200 ms fallback. Each of these replaces the current animation, and
 * getValue() reads whichever one was built last.
 */
package com.jallelor.sdk.animation;

public final class AnimationController {
    private FloatArrayAnimation animation;
    private final long duration;
    private final float[] endValues;
    private final long fallbackDuration;
    /**
     * -1 means no time was set, so start() uses the fallback duration; any other value, set
     * through setStartTime, scales the reverse duration instead.
     */
    private long startTime = -1;
    private final float[] startValues;

    // Counters stirred on every call; their parity picks the branch taken.
    private static int tickIndex = 1;
    private static int tickState = 0;

    /**
     * The first array becomes the end values and the second the start values. The initial
     * animation is built but not started, so getValue returns the start values until reset or
     * start is called.
     */
    public AnimationController(float[] fArr, float[] fArr2) {
        this.endValues = fArr;
        this.startValues = fArr2;
        this.duration = 1000L;
        this.fallbackDuration = 1200L;
        this.animation = new FloatArrayAnimation(1000L, this.startValues, this.endValues);
    }

    public final void reset() {
        // A fresh animation is built on each call rather than reusing the old one, so every
        // forward run begins again at startValues.
        this.animation = new FloatArrayAnimation(this.duration, this.startValues, this.endValues);
        this.animation.start();
        int i = tickState;
        int i1 = ((i | 106) << 1) - (i ^ 106);
        tickIndex = (~i1 + (i1 << 1)) % 128;
    }

    public final float[] getValue() {
        tickState = (tickIndex + 81) % 128;
        float[] value = this.animation.getValue();
        int i = tickIndex;
        tickState = (((i | 63) << 1) - (i ^ 63)) % 128;
        return value;
    }

    public final void start() {
        int i = tickState;
        tickIndex = (((i | 56) << 1) - (i ^ 56) - 1) % 128;
        if (this.startTime != -1) {
            // Reverse animation with a duration scaled from the stored time.
            this.animation = new FloatArrayAnimation((this.startTime * 15) / 80, this.endValues, this.startValues);
            tickIndex = (tickState + 1) % 128;
        } else {
            this.animation = new FloatArrayAnimation(this.fallbackDuration, this.endValues, this.startValues);
            tickState = (tickIndex + 101) % 128;
        }
        this.animation.start();
        int i1 = tickIndex;
        int i2 = i1 & 31;
        int i3 = i1 ^ 31 | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        tickState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 82 / 0;
        }
    }

    /**
     * Only affects animations built by later start() calls; passing -1 brings back the fallback
     * duration.
     */
    public final void setStartTime(long j) {
        int i = tickIndex;
        this.startTime = j;
        int i1 = i & 75;
        int i2 = ~i1 & (i | 75);
        int i3 = -(-(i1 << 1));
        tickState = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
    }
}
