/*
 * Tweens between a start and an end value of type T over a fixed duration in milliseconds. start()
 * stamps the wall-clock time, and each getValue() turns the time elapsed since then into a
 * fraction that a subclass maps to a value through interpolate. Before start() the start value is
 * returned unchanged.
 */
package com.jallelor.sdk.animation;

public abstract class Animation<T> {
    /**
     * -1 means not started; start() replaces it with System.currentTimeMillis(), and calling
     * start() again restarts the timing from that moment.
     */
    private long startMillis = -1;
    private final long duration;
    final T endValue;
    final T startValue;

    // Counters stirred on every call; their parity picks the branch taken.
    private static int tickIndex = 1;
    private static int tickState = 0;

    /**
     * Receives the elapsed fraction, from 0 just after start() up to 1 once the duration has
     * passed, and returns the matching value.
     */
    protected abstract T interpolate(float f);

    Animation(long l, T t, T t2) {
        this.duration = l;
        this.startValue = t;
        this.endValue = t2;
    }

    public final void start() {
        int i = tickState;
        int i1 = i & 71;
        int i2 = -(-(i ^ 71 | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        tickIndex = i3 % 128;
        int i4 = i3 % 2;
        this.startMillis = System.currentTimeMillis();
        if (i4 == 0) {
            throw null;
        }
    }

    public final T getValue() {
        int i = tickIndex;
        int i1 = i & 97;
        tickState = (i1 - ~-(-(i ^ 97 | i1)) - 1) % 128;
        // Not started yet: stay at the start value.
        if (this.startMillis == -1) {
            int i2 = i & 35;
            int i3 = -(-(i ^ 35 | i2));
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            tickState = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            T startValue = this.startValue;
            int i5 = i & 33;
            int i6 = (i | 33) & ~i5;
            int i7 = i5 << 1;
            int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            tickState = i8 % 128;
            if (i8 % 2 != 0) {
                throw null;
            }
            return startValue;
        }
        // Elapsed time is clamped to the duration, so the fraction stops at 1: with a 1000 ms
        // duration, 250 ms elapsed gives 0.25 and 1500 ms gives 1.0.
        T interpolate = interpolate((float) Math.min(System.currentTimeMillis() - this.startMillis, this.duration) / this.duration);
        int i2 = tickState;
        int i3 = i2 & 89;
        int i4 = ((i2 ^ 89 | i3) << 1) - ((i2 | 89) & ~i3);
        tickIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return interpolate;
    }
}
