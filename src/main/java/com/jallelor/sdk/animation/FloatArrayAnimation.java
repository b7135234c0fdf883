/*
 * Animates float arrays by blending each element linearly from the start array to the end array.
 * interpolate hands the elapsed fraction to computeFrame, which fills a newly allocated array
 * sized like the start array.
 */
package com.jallelor.sdk.animation;

public final class FloatArrayAnimation extends Animation<float[]> {
    // Counters stirred on every call; their parity picks the branch taken.
    private static int tickIndex = 1;
    private static int tickState = 0;

    /**
     * The start and end arrays are stored by reference, not copied, so later changes to them show
     * up in subsequent frames.
     */
    public FloatArrayAnimation(long l, float[] fArr, float[] fArr2) {
        super(l, fArr, fArr2);
    }

    @Override
    protected final float[] interpolate(float f) {
        int i = tickState + 19;
        tickIndex = i % 128;
        if (i % 2 == 0) {
            computeFrame(f);
            throw null;
        }
        float[] computeFrame = computeFrame(f);
        tickIndex = (tickState + 97) % 128;
        return computeFrame;
    }

    /**
     * Output length follows startValue, so endValue must be at least as long; a shorter end array
     * makes the element lookup throw ArrayIndexOutOfBoundsException.
     */
    private float[] computeFrame(float f) {
        int i = tickState;
        int i1 = (i & ~41 | ~i & 41) + ((i & 41) << 1);
        tickIndex = i1 % 128;
        float[] fArr = new float[i1 % 2 == 0 ? this.startValue.length : this.startValue.length];
        i += 41;
        tickIndex = i % 128;
        int i2 = 0;
        while (i2 < fArr.length) {
            int i3 = tickIndex;
            int i4 = i3 & 95;
            int i5 = -(-(i3 ^ 95 | i4));
            int i6 = (i4 & i5) + (i5 | i4);
            int i7 = i6 % 128;
            tickState = i7;
            if (i6 % 2 != 0) {
                float f1 = this.startValue[i2];
                fArr[i2] = f1 % (this.endValue[i2] % f1 + f);
                i2 += 39;
            } else {
                // Linear interpolation between start and end value.
                float f1 = this.startValue[i2];
                // For start 2, end 10 and fraction 0.25 this gives 2 + 8 × 0.25 = 4; a fraction of
                // 0 yields the start value and 1 yields the end value.
                fArr[i2] = f1 + (this.endValue[i2] - f1) * f;
                int i8 = (i2 & 122) + (i2 | 122);
                int i9 = i8 ^ 0xffffff87;
                int i10 = (i8 & ~120 | i9) << 1;
                int i11 = -i9;
                i2 = (i10 ^ i11) + ((i11 & i10) << 1);
            }
            int i8 = i7 & 61;
            int i9 = (i7 ^ 61 | i8) << 1;
            int i10 = -((i7 | 61) & ~i8);
            tickIndex = ((i9 ^ i10) + ((i10 & i9) << 1)) % 128;
        }
        int i3 = tickState;
        int i4 = (i3 ^ 59 | i3 & 59) << 1;
        int i5 = -(~i3 & 59 | i3 & ~59);
        int i6 = (i4 & i5) + (i5 | i4);
        tickIndex = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 70 / 0;
        }
        // A new array is returned for every frame, so a caller can keep it without the next frame
        // overwriting it.
        return fArr;
    }
}
